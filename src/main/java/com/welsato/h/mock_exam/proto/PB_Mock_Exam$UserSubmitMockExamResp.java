/*
 * Submission result holder that carries, besides the base response, a Long-keyed map of
 * correctness packs, rank info, knowledge-point info, similar-practice info, bonus award info, an
 * int correctRate and a list of topic cards.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Mock_Exam$UserSubmitMockExamResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 5)
    public PB_Mock_Exam$BonusAwardedInfo awardedInfo;
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
    @e(id = 7)
    public int correctRate;
    @e(id = 6, tag = e.a.REPEATED)
    public List<PB_Mock_Exam$ExamTopicCard> improveTopics;
    @e(id = 3)
    public PB_Mock_Exam$KnowledgePointInfo pointInfo;
    @e(id = 2)
    public PB_Mock_Exam$UserExamRankInfo rankInfo;
    /**
     * Keyed by Long and null until set, as are all object fields in this class.
     */
    @e(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @e(id = 4)
    public PB_Mock_Exam$PracticeSimilarInfo similarInfo;
}
