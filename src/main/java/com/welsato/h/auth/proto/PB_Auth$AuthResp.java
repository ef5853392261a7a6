package com.welsato.h.auth.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image-upload authorization: auth is the token string handed to the uploader.
 */
public final class PB_Auth$AuthResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String auth;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
