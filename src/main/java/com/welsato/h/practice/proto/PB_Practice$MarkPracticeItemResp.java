package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$BoolResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$MarkPracticeItemResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The outcome sits in a nested BoolResp, not in a plain boolean like
     * SendPracticeEmailResp.result.
     */
    @ProtoField(id = 1)
    public PB_CommResp$BoolResp boolResp;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
