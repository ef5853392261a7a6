/*
 * Wraps one map from Integer keys to GradeAndBoard pairs. The map is null until assigned.
 */
package com.welsato.h.model_library.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.Map;

public final class Model_Library$UserIndexSelect implements Serializable{
    @e(
        id = 1
    )
    public Map<Integer,Model_Library$GradeAndBoard> userSelect;
    public static final long serialVersionUID = 0L;


}
