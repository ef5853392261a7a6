package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Takes a single id String, unlike the list-based delete requests, and it starts null.
 */
public final class PB_Bmw$DeletePropertyReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 1)
    public String id;

    public PB_Bmw$DeletePropertyReq() {
    }
}
