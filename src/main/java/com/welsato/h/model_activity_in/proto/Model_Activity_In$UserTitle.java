package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Title a user holds in a multi-task activity; no field of it is read in the app.
 */
public final class Model_Activity_In$UserTitle implements Serializable {

    public static final long serialVersionUID = 0;
}
