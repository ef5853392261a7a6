/*
 * Serializable value holding a name, a grade and a term; the knowledge tree response lists these.
 */
package com.welsato.h.practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Practice$GradeInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String name;
    @e(id = 2)
    public int grade;
    @e(id = 3)
    public int term;
}
