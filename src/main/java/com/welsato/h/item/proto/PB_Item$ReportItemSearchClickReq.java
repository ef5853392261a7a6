package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$ReportItemSearchClickReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Both ids are primitive longs, so an unset one reads 0, never null.
     */
    @ProtoField(id = 1)
    public long searchId;
    @ProtoField(id = 2)
    public long itemId;

}
