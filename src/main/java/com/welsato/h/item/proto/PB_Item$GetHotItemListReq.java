package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request carrying grade and subject as plain ints; each reads 0 if never assigned.
 */
public final class PB_Item$GetHotItemListReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @ProtoField(id = 1)
    public int grade;

    @ProtoField(id = 2)
    public int subject;

}
