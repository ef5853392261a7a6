package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * failedIDS holds the ids from the request whose priority update failed.
 */
public final class PB_Bmw$UpdateResourceMaterialPriorityResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 失败Id列表
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<String> failedIDS;

    /**
     * BaseResp
     */
    @SerializedName(value = "BaseResp")
    @ProtoField(id = 255)
    public PB_Base$BaseResp baseResp;
}
