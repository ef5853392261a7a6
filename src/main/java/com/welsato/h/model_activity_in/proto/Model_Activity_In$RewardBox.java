package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Reward box won in an activity; no field of it is read in the app.
 */
public final class Model_Activity_In$RewardBox implements Serializable {

    public static final long serialVersionUID = 0;
}
