/*
 * Serializable request holder with one weekly id and a base request that Gson serializes under the
 * key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GenPracticeInWeekReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long weeklyId;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
