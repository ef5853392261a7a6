/*
 * Response with one page of watched concept videos; pass nextOffset back as the next request's
 * offset while hasMore is true.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of watched concept videos, the next offset and whether more follow.
 */
public final class PB_Learning_In$GetObdaLiaWatchHistoryResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Learning_In$ObdaLiaWatchHistory> watchHistories;
    /**
     * A long like the request's offset, so it can be sent back without narrowing.
     */
    @e(id = 2)
    public long nextOffset;
    @e(id = 3)
    public boolean hasMore;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
