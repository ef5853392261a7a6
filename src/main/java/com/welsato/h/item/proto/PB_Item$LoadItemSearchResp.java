/*
 * Response returning one item-search result and a banner object under the "BaseResp" header.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$LoadItemSearchResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Nothing here defaults this or result, so either may be null when not sent.
     */
    @e(id = 2)
    public Model_Ops$BannerAd bannerAd;
    @e(id = 1)
    public Model_ItemSearch$ItemSearch result;

}
