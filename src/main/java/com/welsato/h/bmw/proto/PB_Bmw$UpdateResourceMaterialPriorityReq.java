package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * ids lists the resource materials whose priority is to be updated.
 */
public final class PB_Bmw$UpdateResourceMaterialPriorityReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Id列表
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<String> ids;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
