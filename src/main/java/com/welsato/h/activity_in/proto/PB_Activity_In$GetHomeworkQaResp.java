/*
 * Returns a Model_Activity_In$Homework with teacher uid, avatar and nickname strings and isLogin
 * and subscribed flags beside the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Homework;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetHomeworkQaResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public Model_Activity_In$Homework homework;
    @e(id = 3)
    public String teacherAvatar;
    @e(id = 4)
    public String teacherNickname;
    /**
     * Both booleans default to false when unset, so a missing value looks the same as a false one.
     */
    @e(id = 6)
    public boolean isLogin;
    @e(id = 2)
    public String teacherUid;
    @e(id = 5)
    public boolean subscribed;
}
