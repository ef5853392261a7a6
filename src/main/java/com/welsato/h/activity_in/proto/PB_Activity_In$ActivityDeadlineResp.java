/*
 * Carries a PB_Base$BaseResp, a long activity id and two boolean flags as public fields; unset
 * primitives read as 0 and false, so absence cannot be told from false.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$ActivityDeadlineResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public long activityId;
    @e(id = 2)
    public boolean isActivityEnd;
    @e(id = 3)
    public boolean isRewardDrawExpired;
}
