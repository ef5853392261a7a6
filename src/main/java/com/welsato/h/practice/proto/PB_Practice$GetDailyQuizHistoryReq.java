/*
 * Serializable paging request holder with a long offset and a long count, plus a base request
 * under the Gson key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetDailyQuizHistoryReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long offset;
    @e(id = 2)
    public long count;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
