package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Homework;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ids 1 to 6 are declared out of order; teacherUid is id 2 though it is declared after isLogin.
 * Both booleans start false.
 */
public final class PB_Activity_In$GetHomeworkQaResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 1)
    public Model_Activity_In$Homework homework;
    @ProtoField(id = 3)
    public String teacherAvatar;
    @ProtoField(id = 4)
    public String teacherNickname;
    @ProtoField(id = 6)
    public boolean isLogin;
    @ProtoField(id = 2)
    public String teacherUid;
    @ProtoField(id = 5)
    public boolean subscribed;
}
