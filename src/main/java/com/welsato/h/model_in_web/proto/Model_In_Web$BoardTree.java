/*
 * Serializable middle level of a grade, board and subject tree: Model_In_Web$GradeTree lists
 * boards, and each board lists its Model_In_Web$SubjectTree entries.
 */
package com.welsato.h.model_in_web.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_In_Web$BoardTree implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 3,
            tag = e.a.REPEATED
    )
    public List<Model_In_Web$SubjectTree> subjects;
    @e(
            id = 1
    )
    public int board;
    @e(
            id = 2
    )
    public String boardName;
}
