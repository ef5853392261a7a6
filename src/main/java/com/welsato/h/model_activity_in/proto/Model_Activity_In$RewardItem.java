package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Reward of an invitation activity; no field of it is read in the app.
 */
public final class Model_Activity_In$RewardItem implements Serializable {

    public static final long serialVersionUID = 0;
}
