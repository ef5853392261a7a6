package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchABSettings;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchResult;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$SubmitItemSearchV2Resp implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @ProtoField(id = 1)
    public boolean asyncResult;
    @ProtoField(id = 4)
    public Model_Ops$BannerAd bannerAd;
    @ProtoField(id = 9)
    public Model_ImageSearch$ImageSearchABSettings settings;
    /**
     * singleResult (id 7) and result (id 2) share a type, as do bannerAd (id 4) and
     * commercialBannerAd (id 5); a swap compiles unnoticed. Booleans default to false.
     */
    @ProtoField(id = 7)
    public Model_ImageSearch$ImageSearchResult singleResult;
    @ProtoField(id = 8)
    public boolean imageUpdated;
    @ProtoField(id = 3)
    public long searchId;
    @ProtoField(id = 2)
    public Model_ImageSearch$ImageSearchResult result;
    @ProtoField(id = 6)
    public boolean matchMultiple;
    @ProtoField(id = 5)
    public Model_Ops$BannerAd commercialBannerAd;

}
