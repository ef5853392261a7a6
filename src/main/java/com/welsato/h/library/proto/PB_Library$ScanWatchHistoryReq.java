package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for one page of a watch-history list (PB_Library$WatchHistoryListType value), optionally of
 * one book or catalog.
 */
public final class PB_Library$ScanWatchHistoryReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int type;
    @e(id = 2)
    public PB_CommReq$ScanReq scanReq;
    @e(id = 3)
    public long bookId;
    @e(id = 4)
    public long catalogId;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
