package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request listing applications by keyword. keyword is null, not an empty string, until set.
 */
public final class PB_Bmw$OpenListApplicationReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public String keyword;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$OpenListApplicationReq() {
    }
}
