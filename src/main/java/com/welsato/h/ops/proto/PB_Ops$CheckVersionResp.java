package com.welsato.h.ops.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Version check result: the update code and the latest version name.
 */
public final class PB_Ops$CheckVersionResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int code;
    @ProtoField(id = 2)
    public String lastestVersion;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
