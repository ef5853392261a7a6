package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$GetProductRelationIdsReq implements Serializable {
    /**
     * Changing this value stops Java deserialization of instances written while it was 0.
     */
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<String> ids;
}
