package com.welsato.h.mock_exam.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Similar practice offered for an exam item: the weak points and how many quiz items it holds.
 */
public final class PB_Mock_Exam$PracticeSimilarInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<String> weakPoints;
    @ProtoField(id = 2)
    public int quizItemCount;
}
