/*
 * Returns a Model_Activity_In$RewardBox beside the PB_Base$BaseResp, the same type the quiz
 * correction response uses; rewardBox is null until assigned.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RewardBox;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$RewardDrawResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 2)
    public Model_Activity_In$RewardBox rewardBox;
}
