package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UserCheckOutReq implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * reason is a plain int; an unset value reads 0.
     */
    @ProtoField(id = 1)
    public int reason;
    @SerializedName("BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
