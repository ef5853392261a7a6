package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Submits the answers of a practice for correction (bizType 10001 for the app's quizzes), with the
 * time spent in seconds.
 */
public final class PB_Learning_In$CorrectQuizCommReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long practiceId;
    @e(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    @e(id = 3)
    public long spendTime;
    @e(id = 4)
    public int bizType;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
