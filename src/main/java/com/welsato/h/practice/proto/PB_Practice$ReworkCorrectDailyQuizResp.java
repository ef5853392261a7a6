/*
 * Serializable response holder that pairs a map from long keys to correct-info packs with a base
 * response keyed "BaseResp" in Gson. It matches the other correction responses.
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Practice$ReworkCorrectDailyQuizResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
