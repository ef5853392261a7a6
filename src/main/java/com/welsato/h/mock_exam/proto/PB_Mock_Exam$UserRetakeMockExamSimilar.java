/*
 * Serializable wrapper whose only content is a list of MockExamItem objects.
 */
package com.welsato.h.mock_exam.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class PB_Mock_Exam$UserRetakeMockExamSimilar implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Null until assigned, so readers must check before iterating.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Mock_Exam$MockExamItem> items;
}
