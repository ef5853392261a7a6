package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$LoadItemSearchResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Listed before result despite the higher id; both bannerAd and result stay null unless
     * assigned.
     */
    @ProtoField(id = 2)
    public Model_Ops$BannerAd bannerAd;
    @ProtoField(id = 1)
    public Model_ItemSearch$ItemSearch result;

}
