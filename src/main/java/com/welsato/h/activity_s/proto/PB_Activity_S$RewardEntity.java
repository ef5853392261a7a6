package com.welsato.h.activity_s.proto;

import java.io.Serializable;

/**
 * One award of PB_Activity_S$GetAwardsConfigResp; no field of it is read in the app.
 */
public final class PB_Activity_S$RewardEntity implements Serializable {

    public static final long serialVersionUID = 0;
}
