/*
 * Serializable solution description: name, question type and solve method as strings, with steps
 * holding Model_Formula$OralStep entries in list order.
 */
package com.welsato.h.model_formula.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Formula$OralSolution implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 3
    )
    public String questionType;
    @e(
            id = 4
    )
    public String solveMethod;
    @e(
            id = 1
    )
    public String name;
    @e(
            id = 2,
            tag = e.a.REPEATED
    )
    public List<Model_Formula$OralStep> steps;
}
