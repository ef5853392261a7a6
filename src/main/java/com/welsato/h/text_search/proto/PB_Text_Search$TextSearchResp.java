/*
 * Answer to TextSearchReq: a search id and three result lists, one per kind of hit, plus the base
 * response.
 */
package com.welsato.h.text_search.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Text search result: concept videos, books and solutions found.
 */
public final class PB_Text_Search$TextSearchResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long searchId;
    @e(id = 2, tag = e.a.REPEATED)
    public List<PB_Text_Search$ObdaLiaResult> obdaLiaResults;
    @e(id = 3, tag = e.a.REPEATED)
    public List<PB_Text_Search$BookResult> bookResults;
    /**
     * Solution hits, each wrapping an ItemResult with the matched text and its item.
     */
    @e(id = 4, tag = e.a.REPEATED)
    public List<PB_Text_Search$TextSearchResult> results;
    /**
     * Gson maps this field to the key BaseResp.
     */
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
