/*
 * Returns a list of Model_Activity_In$HomeworkFullyCard with a hasMore flag, total, finished and
 * unfinished counts and a system timestamp, next to the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkFullyCard;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$GetHomeworkQaIndexResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Activity_In$HomeworkFullyCard> cards;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 3)
    public boolean hasMore;
    @e(id = 2)
    public long total;
    /**
     * Nothing here makes finishedTotal plus unfinishedTotal equal total; each long is set on its
     * own.
     */
    @e(id = 5)
    public long finishedTotal;
    @e(id = 6)
    public long unfinishedTotal;
    @e(id = 4)
    public long systemTimestamp;
}
