/*
 * Response like LoadItemSearchResp, but its result is an image-search result type, and it adds a
 * settings object and a second banner field.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchABSettings;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchResult;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$LoadItemSearchV2Resp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Has the same type as bannerAd, so the two banners are told apart only by field name; Gson
     * keys each by its own field name.
     */
    @e(id = 3)
    public Model_Ops$BannerAd commercialBanner;
    @e(id = 2)
    public Model_Ops$BannerAd bannerAd;
    @e(id = 4)
    public Model_ImageSearch$ImageSearchABSettings settings;
    @e(id = 1)
    public Model_ImageSearch$ImageSearchResult result;

}
