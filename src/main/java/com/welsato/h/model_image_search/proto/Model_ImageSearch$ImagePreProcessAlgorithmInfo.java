package com.welsato.h.model_image_search.proto;

import java.io.Serializable;

/**
 * Pre-processing info sent with a pre-submit search; no field of it is set in the app.
 */
public final class Model_ImageSearch$ImagePreProcessAlgorithmInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
