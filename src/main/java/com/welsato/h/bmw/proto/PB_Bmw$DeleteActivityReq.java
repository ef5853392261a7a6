package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Takes a list of ids in one request; the list starts null rather than empty.
 */
public final class PB_Bmw$DeleteActivityReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(
            id = 1,
            tag = ProtoField.Tag.REPEATED
    )
    public List<String> ids;

    public PB_Bmw$DeleteActivityReq() {
    }
}
