package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetDailyQuizReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The request is keyed by dailyQuizId, but the reply holds a Practice, not a DailyQuizItem.
     */
    @ProtoField(id = 1)
    public long dailyQuizId;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
