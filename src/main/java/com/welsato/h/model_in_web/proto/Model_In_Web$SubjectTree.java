/*
 * Serializable leaf of the grade, board and subject tree: an int subject paired with its
 * subjectName string.
 */
package com.welsato.h.model_in_web.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_In_Web$SubjectTree implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public int subject;
    @e(
            id = 2
    )
    public String subjectName;
}
