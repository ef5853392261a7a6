package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * subscribe is an int, not a boolean, so nothing here bounds its values. teacherUid is id 1.
 */
public final class PB_Activity_In$HomeworkQaSubscribeTeacherReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 2)
    public int grade;
    @ProtoField(id = 4)
    public int section;
    @ProtoField(id = 3)
    public int subject;
    @ProtoField(id = 5)
    public int subscribe;
    @ProtoField(id = 1)
    public String teacherUid;
}
