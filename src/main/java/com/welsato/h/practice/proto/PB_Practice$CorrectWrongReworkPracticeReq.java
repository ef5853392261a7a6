/*
 * Serializable request holder whose fields match the practice correction request exactly: practice
 * id, a long-keyed map of answer packs, spent time, a submit flag, and a base request under the
 * Gson key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Practice$CorrectWrongReworkPracticeReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long practiceId;
    @e(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    @e(id = 3)
    public long spendTime;
    @e(id = 4)
    public boolean submit;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
