package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Mock_Exam$UserSubmitMockExamReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Keys are boxed Long; a get with an int argument autoboxes to Integer and never matches.
     */
    @ProtoField(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    @SerializedName("BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 4)
    public long examId;
    /**
     * Primitive like examId, so either one left unset reads as 0.
     */
    @ProtoField(id = 1)
    public long examRecordId;
    @ProtoField(id = 3)
    public int submitType;
}
