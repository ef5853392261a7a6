package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Mock_Exam$UserSubmitMockExamResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 5)
    public PB_Mock_Exam$BonusAwardedInfo awardedInfo;
    @SerializedName("BaseResp")
    @ProtoField(id = 255)
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 7)
    public int correctRate;
    /**
     * Null, not empty, when never assigned.
     */
    @ProtoField(id = 6, tag = ProtoField.Tag.REPEATED)
    public List<PB_Mock_Exam$ExamTopicCard> improveTopics;
    @ProtoField(id = 3)
    public PB_Mock_Exam$KnowledgePointInfo pointInfo;
    @ProtoField(id = 2)
    public PB_Mock_Exam$UserExamRankInfo rankInfo;
    /**
     * Keyed by boxed Long like answerMap; look up with a long or Long, never an int.
     */
    @ProtoField(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @ProtoField(id = 4)
    public PB_Mock_Exam$PracticeSimilarInfo similarInfo;
}
