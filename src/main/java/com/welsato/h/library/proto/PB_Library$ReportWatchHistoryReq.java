package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Records that the user viewed an item (with the search or catalog it came from) and how long the
 * page stayed.
 */
public final class PB_Library$ReportWatchHistoryReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int type;
    @e(id = 2)
    public long itemId;
    @e(id = 3)
    public long searchId;
    @e(id = 4)
    public long catalogId;
    @e(id = 5)
    public long pageStayTime;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
