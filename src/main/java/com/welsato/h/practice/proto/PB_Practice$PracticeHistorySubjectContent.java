/*
 * Serializable pair of an int subject id and its name text, listed by the subject history
 * response.
 */
package com.welsato.h.practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Practice$PracticeHistorySubjectContent implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int subjectId;
    @e(id = 2)
    public String subjectName;
}
