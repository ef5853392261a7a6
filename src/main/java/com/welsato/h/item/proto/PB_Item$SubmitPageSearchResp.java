/*
 * Response returning a long searchId and a page-search result object under "BaseResp"; the id
 * reads 0 and the result stays null when unset.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$SubmitPageSearchResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @e(id = 1)
    public long searchId;
    @e(id = 2)
    public Model_ItemSearch$PageSearchResult result;

}
