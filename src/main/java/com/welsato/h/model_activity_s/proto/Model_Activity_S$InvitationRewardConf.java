package com.welsato.h.model_activity_s.proto;

import java.io.Serializable;

/**
 * Reward settings of the invitation activity; no field of it is read in the app.
 */
public final class Model_Activity_S$InvitationRewardConf implements Serializable {

    public static final long serialVersionUID = 0;
}
