package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of watched concept videos, the next offset and whether more follow.
 */
public final class PB_Learning_In$GetObdaLiaWatchHistoryResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Learning_In$ObdaLiaWatchHistory> watchHistories;
    @ProtoField(id = 2)
    public long nextOffset;
    @ProtoField(id = 3)
    public boolean hasMore;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
