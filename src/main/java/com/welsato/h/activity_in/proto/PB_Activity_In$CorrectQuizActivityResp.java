/*
 * Returns per-id correction results in a map, a Model_Activity_In$RewardBox and a hasReward flag
 * beside the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RewardBox;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Activity_In$CorrectQuizActivityResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Set independently of hasReward; no code here keeps the box null when the flag is false.
     */
    @e(id = 2)
    public Model_Activity_In$RewardBox rewardBox;
    @e(id = 3)
    public boolean hasReward;
}
