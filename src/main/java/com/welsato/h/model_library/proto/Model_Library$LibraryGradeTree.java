/*
 * One grade node: a grade int, its name and a list of board trees. The three tree classes nest in
 * a cycle, so the data sets the depth.
 */
package com.welsato.h.model_library.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Library$LibraryGradeTree implements Serializable{
    @e(
        id = 1
    )
    public int grade;
    /**
     * 名称
     */
    @e(
        id = 2
    )
    public String gradeName;
    @e(
        id = 3,
        tag = e.a.REPEATED
    )
    public List<Model_Library$LibraryBoardTree> boards;
    public static final long serialVersionUID = 0L;


}
