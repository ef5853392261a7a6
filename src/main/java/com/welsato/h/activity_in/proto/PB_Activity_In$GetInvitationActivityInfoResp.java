/*
 * Returns two Model_Activity_In$RewardItem and two Model_Activity_In$ActivityInfo values, one of
 * each for invitor and invitee, beside the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ActivityInfo;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RewardItem;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetInvitationActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Without SerializedName, Gson keys these fields from their names, so renaming one changes the
     * JSON.
     */
    @e(id = 1)
    public Model_Activity_In$RewardItem rewardForInvitor;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 4)
    public Model_Activity_In$ActivityInfo incentiveForInvitee;
    @e(id = 3)
    public Model_Activity_In$ActivityInfo incentiveForInvitor;
    @e(id = 2)
    public Model_Activity_In$RewardItem rewardForInvitee;
}
