package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response to bringing resource materials online. failedIDS is null rather than empty until
 * something assigns it.
 */
public final class PB_Bmw$OnlineResourceMaterialResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1,
            tag = ProtoField.Tag.REPEATED
    )
    public List<String> failedIDS;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$OnlineResourceMaterialResp() {
    }
}
