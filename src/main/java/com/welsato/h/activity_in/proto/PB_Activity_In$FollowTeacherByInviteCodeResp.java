/*
 * Returns a Model_User$UserInfo for the teacher and a boolean result next to the PB_Base$BaseResp;
 * result is false when unset, and teacherInfo may be null.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$FollowTeacherByInviteCodeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_User$UserInfo teacherInfo;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 2)
    public boolean result;
}
