/*
 * Pairs two ints, grade and board. UserIndexSelect maps Integer keys to these pairs.
 */
package com.welsato.h.model_library.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Library$GradeAndBoard implements Serializable{
    @e(
        id = 1
    )
    public int grade;
    @e(
        id = 2
    )
    public int board;
    public static final long serialVersionUID = 0L;


}
