/*
 * Returns a Model_Activity_In$UserJoinActivityInfo and an int activity status next to the
 * PB_Base$BaseResp; the status is a raw int that reads 0 when unset.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$UserJoinActivityInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetInviteeJoinInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 2)
    public int activityStatus;
    @e(id = 1)
    public Model_Activity_In$UserJoinActivityInfo joinInfo;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
