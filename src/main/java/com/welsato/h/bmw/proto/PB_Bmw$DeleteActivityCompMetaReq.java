package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * metaKey starts null, since the constructor assigns no field.
 */
public final class PB_Bmw$DeleteActivityCompMetaReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 1)
    public String metaKey;

    public PB_Bmw$DeleteActivityCompMetaReq() {
    }
}
