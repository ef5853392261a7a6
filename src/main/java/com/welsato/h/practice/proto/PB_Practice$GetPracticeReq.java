package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetPracticeReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * An unset practiceId cannot be told apart from an explicit 0.
     */
    @ProtoField(id = 1)
    public long practiceId;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
