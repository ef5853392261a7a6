/*
 * Response with the fields of SubmitItemSearchV2Resp except singleResult and matchMultiple: one
 * image-search result, two banners, settings, searchId and the asyncResult and imageUpdated flags,
 * under "BaseResp".
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchABSettings;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchResult;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$SubmitItemSearchV3Resp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This flag, imageUpdated and searchId are primitives, so they read false or 0 when unset.
     */
    @e(id = 1)
    public boolean asyncResult;
    @e(id = 4)
    public Model_Ops$BannerAd bannerAd;
    @e(id = 9)
    public Model_ImageSearch$ImageSearchABSettings settings;
    @e(id = 8)
    public boolean imageUpdated;
    @e(id = 3)
    public long searchId;
    @e(id = 2)
    public Model_ImageSearch$ImageSearchResult result;
    @e(id = 5)
    public Model_Ops$BannerAd commercialBannerAd;

}
