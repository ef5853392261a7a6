package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Group of task activities; no field of it is read in the app.
 */
public final class Model_Activity_In$TaskActivityGroupInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
