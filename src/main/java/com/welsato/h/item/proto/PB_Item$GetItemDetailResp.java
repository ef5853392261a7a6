package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$WebItemLink;
import com.welsato.h.model_item.proto.Model_Item$Item;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$GetItemDetailResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Neither link nor item has an initializer, so a fresh instance holds null in both.
     */
    @ProtoField(id = 2)
    public Model_In_Web$WebItemLink link;
    @ProtoField(id = 1)
    public Model_Item$Item item;

}
