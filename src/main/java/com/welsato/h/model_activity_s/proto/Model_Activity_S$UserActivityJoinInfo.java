package com.welsato.h.model_activity_s.proto;

import java.io.Serializable;

/**
 * How a user joined the newcomer task; no field of it is read in the app.
 */
public final class Model_Activity_S$UserActivityJoinInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
