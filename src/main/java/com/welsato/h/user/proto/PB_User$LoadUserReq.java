package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Loads a user's profile.
 */
public final class PB_User$LoadUserReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long userId;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
