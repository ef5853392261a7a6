/*
 * Combines a Model_Activity_In$ActivityInfo and a Model_Activity_In$UserJoinActivityInfo with the
 * PB_Base$BaseResp, so one object gives both the activity and the user's join state.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ActivityInfo;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$UserJoinActivityInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetActivityAndUserJoinInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Activity_In$ActivityInfo activityInfo;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Set independently of activityInfo; either may be null.
     */
    @e(id = 2)
    public Model_Activity_In$UserJoinActivityInfo joinInfo;
}
