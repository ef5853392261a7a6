package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$SubmitWrongItemV2Resp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * result defaults to false and wrongItemId to 0 when the response carries nothing.
     */
    @ProtoField(id = 2)
    public long wrongItemId;
    @ProtoField(id = 1)
    public boolean result;

}
