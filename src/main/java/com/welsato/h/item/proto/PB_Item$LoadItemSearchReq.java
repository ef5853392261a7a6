package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$LoadItemSearchReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @ProtoField(id = 1)
    public long searchId;
    /**
     * searchSource is a bare int with no range check here; unset, it reads 0.
     */
    @ProtoField(id = 2)
    public int searchSource;

}
