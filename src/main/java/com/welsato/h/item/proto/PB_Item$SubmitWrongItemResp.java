package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$SubmitWrongItemResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * On an unfilled response, result reads false and wrongItemId reads 0.
     */
    @ProtoField(id = 2)
    public long wrongItemId;
    @ProtoField(id = 1)
    public boolean result;

}
