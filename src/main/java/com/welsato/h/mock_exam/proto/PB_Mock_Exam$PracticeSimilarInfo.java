package com.welsato.h.mock_exam.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Similar practice offered for an exam item: the weak points and how many quiz items it holds.
 */
public final class PB_Mock_Exam$PracticeSimilarInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<String> weakPoints;
    @e(id = 2)
    public int quizItemCount;
}
