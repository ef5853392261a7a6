/*
 * Plain Serializable holder for a correction request: a practice id, a map from long keys to
 * answer packs, a spent-time count and a base request. Gson reads and writes the base request
 * under the key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Practice$CorrectDailyQuizReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long practiceId;
    @e(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    @e(id = 3)
    public long spendTime;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
