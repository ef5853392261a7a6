package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GenPracticeUsingHomeworkReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Carries only homeworkId and baseReq, which default to 0 and null when unset.
     */
    @ProtoField(id = 1)
    public long homeworkId;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
