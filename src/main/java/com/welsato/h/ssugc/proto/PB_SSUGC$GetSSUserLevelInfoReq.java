package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the user's square level and/or counters.
 */
public final class PB_SSUGC$GetSSUserLevelInfoReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public boolean needLevel;
    @ProtoField(id = 2)
    public boolean needUgcData;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
