package com.welsato.h.mock_exam.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One item of a mock exam: its id and its question as struct-question JSON.
 */
public final class PB_Mock_Exam$MockExamItem implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String structQuestionModel;
    @e(id = 2)
    public long id;
}
