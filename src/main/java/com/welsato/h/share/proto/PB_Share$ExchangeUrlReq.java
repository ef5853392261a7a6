package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Exchanges a short share code for the page it stands for.
 */
public final class PB_Share$ExchangeUrlReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String code;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
