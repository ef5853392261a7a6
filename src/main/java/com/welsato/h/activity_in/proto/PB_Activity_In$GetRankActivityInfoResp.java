/*
 * Returns start and end times as longs, an int end countdown and status, a description, a user
 * rank entry and a list of top rank entries with the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RankEntry;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$GetRankActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long startTime;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * An int beside the long times; nothing here derives it from endTime.
     */
    @e(id = 3)
    public int endCountDown;
    @e(id = 4)
    public int status;
    @e(id = 6)
    public Model_Activity_In$RankEntry userRank;
    @e(id = 7, tag = e.a.REPEATED)
    public List<Model_Activity_In$RankEntry> topRanks;
    @e(id = 2)
    public long endTime;
    @e(id = 5)
    public String desc;
}
