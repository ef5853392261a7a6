package com.welsato.h.model_image_search.proto;

import java.io.Serializable;

/**
 * Experiment settings returned with an image search; no field of it is read in the app.
 */
public final class Model_ImageSearch$ImageSearchABSettings implements Serializable {

    public static final long serialVersionUID = 0;
}
