package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * How a user joined an activity; no field of it is read in the app.
 */
public final class Model_Activity_In$UserJoinActivityInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
