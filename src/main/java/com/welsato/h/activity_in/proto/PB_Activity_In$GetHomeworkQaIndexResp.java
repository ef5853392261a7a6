package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkFullyCard;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Ids 1 to 6 are declared out of order. The three long totals start at 0 when unset, and cards
 * starts at null.
 */
public final class PB_Activity_In$GetHomeworkQaIndexResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Activity_In$HomeworkFullyCard> cards;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 3)
    public boolean hasMore;
    @ProtoField(id = 2)
    public long total;
    @ProtoField(id = 5)
    public long finishedTotal;
    @ProtoField(id = 6)
    public long unfinishedTotal;
    @ProtoField(id = 4)
    public long systemTimestamp;
}
