/*
 * Serializable request holder naming one daily quiz id, with a base request that Gson writes under
 * the key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetDailyQuizReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long dailyQuizId;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
