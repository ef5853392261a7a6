package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchABSettings;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchResult;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$LoadItemSearchV2Resp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * commercialBanner (id 3) and bannerAd (id 2) share one type, so swapping them still compiles;
     * keep them apart.
     */
    @ProtoField(id = 3)
    public Model_Ops$BannerAd commercialBanner;
    @ProtoField(id = 2)
    public Model_Ops$BannerAd bannerAd;
    @ProtoField(id = 4)
    public Model_ImageSearch$ImageSearchABSettings settings;
    @ProtoField(id = 1)
    public Model_ImageSearch$ImageSearchResult result;

}
