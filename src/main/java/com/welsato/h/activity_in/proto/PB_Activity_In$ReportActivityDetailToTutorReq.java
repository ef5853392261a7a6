package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * type is id 1 though it is declared last. stayTime is a long, and both Strings stay null unless
 * set.
 */
public final class PB_Activity_In$ReportActivityDetailToTutorReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 3)
    public String homeworkId;
    @ProtoField(id = 2)
    public long stayTime;
    @ProtoField(id = 4)
    public String teacherUid;
    @ProtoField(id = 1)
    public int type;
}
