/*
 * Serializable top level of the grade, board and subject tree; boards holds Model_In_Web$BoardTree
 * nodes, and each of those lists its subjects.
 */
package com.welsato.h.model_in_web.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_In_Web$GradeTree implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 3,
            tag = e.a.REPEATED
    )
    public List<Model_In_Web$BoardTree> boards;
    @e(
            id = 1
    )
    public int grade;
    @e(
            id = 2
    )
    public String gradeName;
}
