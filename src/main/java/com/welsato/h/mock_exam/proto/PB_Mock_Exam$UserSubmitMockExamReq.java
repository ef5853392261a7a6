/*
 * Submission request holder bundling a base request under the Gson key "BaseReq", the exam and
 * exam-record ids, an int submitType and a map of answer packs.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Mock_Exam$UserSubmitMockExamReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Keys are Long, so lookups need boxed long values; the map is null until assigned.
     */
    @e(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
    @e(id = 4)
    public long examId;
    @e(id = 1)
    public long examRecordId;
    @e(id = 3)
    public int submitType;
}
