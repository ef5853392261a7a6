package com.welsato.h.model_ops.proto;

import java.io.Serializable;

/**
 * Upload info of a popup resource; no field of it is read in the app.
 */
public final class Model_Ops$ResourceUploadInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
