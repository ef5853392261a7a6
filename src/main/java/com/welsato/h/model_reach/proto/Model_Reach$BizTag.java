/*
 * Serializable holder of two plain int fields, mod and subMod; no range check is applied to
 * either.
 */
package com.welsato.h.model_reach.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Reach$BizTag implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 1)
    public int mod;

    @e(id = 2)
    public int subMod;
}
