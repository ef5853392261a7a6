package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request for listing time-travel configs. searchOpt stays null unless the caller sets it.
 */
public final class PB_Bmw$ListTimeTravelConfigReq implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public Model_Bmw$TimeTravelConfigSearchOption searchOpt;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListTimeTravelConfigReq() {
    }
}
