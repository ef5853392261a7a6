package com.welsato.h.auth.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image-upload authorization: auth is the token string handed to the uploader.
 */
public final class PB_Auth$AuthResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String auth;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
