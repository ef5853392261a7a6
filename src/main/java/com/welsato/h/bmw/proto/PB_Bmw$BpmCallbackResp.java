package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * code starts at zero and message at null, both separate from baseResp.
 */
public final class PB_Bmw$BpmCallbackResp implements Serializable {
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

    public PB_Bmw$BpmCallbackResp() {
    }
}
