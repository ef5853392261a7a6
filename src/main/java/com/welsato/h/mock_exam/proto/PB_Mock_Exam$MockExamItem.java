package com.welsato.h.mock_exam.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One item of a mock exam, its question as struct-question JSON.
 */
public final class PB_Mock_Exam$MockExamItem implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String structQuestionModel;
}
