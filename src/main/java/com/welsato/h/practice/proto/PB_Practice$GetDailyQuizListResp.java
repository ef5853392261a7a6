/*
 * Serializable paging response holder with a flag Gson names "has_more", a long offset and a list
 * of daily-quiz item models. It also carries a base response under the Gson key "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$DailyQuizItem;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Practice$GetDailyQuizListResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    @SerializedName("has_more")
    public boolean hasMore;
    @e(id = 2)
    public long offset;
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Practice$DailyQuizItem> dailyQuizzes;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
