/*
 * Plain serializable holder for one agreement record: four public mutable fields, each marked with
 * an id through the annotation e, and no behavior.
 */
package com.welsato.h.model_agreement.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Agreement$Agreement implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 4
    )
    public int version;
    @e(
            id = 1
    )
    public String name;
    @e(
            id = 2
    )
    public String title;
    @e(
            id = 3
    )
    public String content;
}
