package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's square points (coins).
 */
public final class PB_SSUGC$QueryPointResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long point;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
