/*
 * Serializable pair of item key strings, prevItemKey with id 1 and nextItemKey with id 2, both
 * null until set.
 */
package com.welsato.h.model_in_web.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_In_Web$WebItemLink implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 2
    )
    public String nextItemKey;
    @e(
            id = 1
    )
    public String prevItemKey;
}
