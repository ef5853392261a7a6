package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same shape as GetPracticeResp: one Practice at id 1 and baseResp at id 255.
 */
public final class PB_Practice$GetDailyQuizResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public Model_Practice$Practice practice;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
