package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$SendPracticeEmailResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * result is a primitive boolean, so it reads as false when unset.
     */
    @ProtoField(id = 1)
    public boolean result;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
