/*
 * Serializable single step of an oral solution, holding its name, the step text and a remark as
 * strings.
 */
package com.welsato.h.model_formula.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Formula$OralStep implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public String name;
    @e(
            id = 3
    )
    public String remark;
    @e(
            id = 2
    )
    public String step;
}
