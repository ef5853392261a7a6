package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Records that the user viewed an item (with the search or catalog it came from) and how long the
 * page stayed.
 */
public final class PB_Library$ReportWatchHistoryReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int type;
    @ProtoField(id = 2)
    public long itemId;
    @ProtoField(id = 3)
    public long searchId;
    @ProtoField(id = 4)
    public long catalogId;
    @ProtoField(id = 5)
    public long pageStayTime;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
