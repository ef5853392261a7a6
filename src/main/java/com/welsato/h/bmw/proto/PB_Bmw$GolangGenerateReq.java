package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GolangGenerateReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * activityId is a long and appId an int; both read 0 when unset.
     */
    @ProtoField(id = 2)
    public long activityId;
    @ProtoField(id = 1)
    public int appId;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 3)
    public String packageName;
}
