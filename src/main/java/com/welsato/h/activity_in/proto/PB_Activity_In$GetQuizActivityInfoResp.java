/*
 * Returns a myRank Model_Activity_In$RankEntry, a list of rank entries, a correct-answer total,
 * remaining chances and an int status next to the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RankEntry;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$GetQuizActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 4)
    public Model_Activity_In$RankEntry myRank;
    /**
     * Same entry type as myRank; null until assigned, and nothing here orders or sizes it.
     */
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Activity_In$RankEntry> rankList;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public int totalCorrectQuizNum;
    @e(id = 5)
    public int status;
    @e(id = 2)
    public int remainChances;
}
