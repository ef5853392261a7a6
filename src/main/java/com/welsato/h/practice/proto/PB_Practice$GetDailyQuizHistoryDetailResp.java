package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetDailyQuizHistoryDetailResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Here history is a single Practice, while GetDailyQuizHistoryResp uses the same name for a
     * list.
     */
    @ProtoField(id = 1)
    public Model_Practice$Practice history;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
