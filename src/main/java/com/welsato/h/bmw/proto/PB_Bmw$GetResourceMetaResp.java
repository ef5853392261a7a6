package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GetResourceMetaResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Two payload fields at ids 1 and 2; either may be null independently of the other.
     */
    @ProtoField(id = 1)
    public Model_Bmw$ResourceMeta resourceMeta;
    @ProtoField(id = 2)
    public Model_Bmw$ResourceMetaPack resourceMetaPack;
}
