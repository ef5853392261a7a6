package com.welsato.h.model_image_search.proto;

import java.io.Serializable;

/**
 * Result block of the V2 to V4 image searches; no field of it is read in the app.
 */
public final class Model_ImageSearch$ImageSearchResult implements Serializable {

    public static final long serialVersionUID = 0;
}
