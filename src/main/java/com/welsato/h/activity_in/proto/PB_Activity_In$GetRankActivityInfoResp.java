package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RankEntry;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * startTime and endTime are longs but endCountDown is an int. Ids 1 to 7 are declared out of
 * order, and userRank may stay null.
 */
public final class PB_Activity_In$GetRankActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long startTime;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 3)
    public int endCountDown;
    @ProtoField(id = 4)
    public int status;
    @ProtoField(id = 6)
    public Model_Activity_In$RankEntry userRank;
    @ProtoField(id = 7, tag = ProtoField.Tag.REPEATED)
    public List<Model_Activity_In$RankEntry> topRanks;
    @ProtoField(id = 2)
    public long endTime;
    @ProtoField(id = 5)
    public String desc;
}
