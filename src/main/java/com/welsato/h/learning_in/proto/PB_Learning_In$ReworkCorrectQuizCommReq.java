/*
 * Request sending answers for a practice id as a map from long keys to
 * Model_Practice$AnswerInfoPack, with total spent time and an int bizType, plus the base request
 * under the JSON key BaseReq. QuizCommBizType.findByValue can map bizType to a constant.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;
import java.util.Map;

public final class PB_Learning_In$ReworkCorrectQuizCommReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long practiceId;
    @e(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    //作答总耗时
    @e(id = 3)
    public long spendTime;
    //业务类型
    @e(id = 4)
    public int bizType;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
