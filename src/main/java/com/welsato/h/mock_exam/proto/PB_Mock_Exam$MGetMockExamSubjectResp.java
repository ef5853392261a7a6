/*
 * Lists the subject ids that have mock exams for the grade given in
 * PB_Mock_Exam$MGetMockExamSubjectReq.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The subjects that have mock exams.
 */
public final class PB_Mock_Exam$MGetMockExamSubjectResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * Int subject codes boxed as Integer, so unboxing a null entry would throw.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Integer> subjects;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
