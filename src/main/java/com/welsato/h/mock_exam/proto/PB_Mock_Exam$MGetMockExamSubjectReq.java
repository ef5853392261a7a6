package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the subjects that have mock exams in a grade.
 */
public final class PB_Mock_Exam$MGetMockExamSubjectReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int grade;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
