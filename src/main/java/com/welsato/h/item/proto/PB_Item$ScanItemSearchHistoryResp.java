/*
 * Response returning a list of item searches with a hasMore flag and a newCursor long, under the
 * "BaseResp" header.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$ScanItemSearchHistoryResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This flag and newCursor are primitives, so absent values read false and 0; itemSearches has
     * no default and may be null.
     */
    @e(id = 1)
    public boolean hasMore;
    @e(id = 2)
    public long newCursor;
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_ItemSearch$ItemSearch> itemSearches;

}
