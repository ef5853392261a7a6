/*
 * Returns a list of Model_Activity_In$HomeworkCard, paging and subscription flags and a system
 * timestamp with the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkCard;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$GetHomeworkQaEntryResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Null rather than empty when unset; hasMore is set separately and is not derived from this
     * list.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Activity_In$HomeworkCard> cards;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 2)
    public boolean hasMore;
    @e(id = 3)
    public boolean subscribed;
    /**
     * A long that stays 0 when unset; its unit is not fixed here.
     */
    @e(id = 4)
    public long systemTimestamp;
}
