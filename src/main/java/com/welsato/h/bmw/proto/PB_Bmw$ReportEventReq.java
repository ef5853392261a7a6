package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request reporting a single event. event stays null until the caller assigns it.
 */
public final class PB_Bmw$ReportEventReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public Model_Bmw$TiangongEvent event;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ReportEventReq() {
    }
}
