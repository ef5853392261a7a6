package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Bmw$GetProductRelationIdsResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Each key holds one value; putting a key again replaces the earlier entry.
     */
    @ProtoField(id = 1)
    public Map<String, String> idRelationMap;
}
