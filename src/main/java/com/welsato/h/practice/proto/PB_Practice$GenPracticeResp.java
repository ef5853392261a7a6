package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GenPracticeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public Model_Practice$Practice practice;
    @ProtoField(id = 2)
    public boolean sync;
    @ProtoField(id = 3)
    public long practiceId;
    @ProtoField(id = 4)
    @SerializedName("fail_reason")
    public int failReason;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
