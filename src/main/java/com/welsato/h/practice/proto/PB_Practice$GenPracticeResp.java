/*
 * Serializable response holder carrying a practice model, a sync flag, a practice id and an int
 * failure reason. Gson writes the failure reason as "fail_reason" and the base response as
 * "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GenPracticeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Practice$Practice practice;
    @e(id = 2)
    public boolean sync;
    @e(id = 3)
    public long practiceId;
    @e(id = 4)
    @SerializedName("fail_reason")
    public int failReason;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
