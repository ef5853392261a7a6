package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetPracticeResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * practice is the only payload, and it is null when left unset.
     */
    @ProtoField(id = 1)
    public Model_Practice$Practice practice;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
