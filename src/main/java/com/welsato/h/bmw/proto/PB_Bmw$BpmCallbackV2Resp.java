package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same fields as BpmCallbackResp; code defaults to zero, while message and baseResp default to
 * null.
 */
public final class PB_Bmw$BpmCallbackV2Resp implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 1)
    public int code;
    @ProtoField(id = 2)
    public String message;

    public PB_Bmw$BpmCallbackV2Resp() {
    }
}
