/*
 * Returns a past image search in one of two shapes: itemSearch for a single question or pageSearch
 * for a whole page.
 */
package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A past image search: a single-question search or a page search.
 */
public final class PB_Library$LoadImageSearchHistoryResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * Check both this and pageSearch, since the search that comes back may have either shape.
     */
    @e(id = 1)
    public Model_ItemSearch$ItemSearch itemSearch;
    @e(id = 2)
    public Model_ItemSearch$PageSearchResult pageSearch;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
