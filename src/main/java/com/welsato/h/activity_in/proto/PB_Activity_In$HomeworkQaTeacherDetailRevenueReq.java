package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * offset and limit are ints with ids 4 and 5. revenueDate is a long and token is a String.
 */
public final class PB_Activity_In$HomeworkQaTeacherDetailRevenueReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 5)
    public int limit;
    @ProtoField(id = 4)
    public int offset;
    @ProtoField(id = 2)
    public long revenueDate;
    @ProtoField(id = 1)
    public String teacherUid;
    @ProtoField(id = 3)
    public String token;
}
