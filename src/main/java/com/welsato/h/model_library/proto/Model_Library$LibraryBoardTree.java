/*
 * One board node: a board int, its name, and a list of subject trees. Those list grade trees,
 * which list board trees again.
 */
package com.welsato.h.model_library.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Library$LibraryBoardTree implements Serializable{
    @e(
        id = 1
    )
    public int board;
    /**
     * 名称
     */
    @e(
        id = 2
    )
    public String boardName;
    @e(
        id = 3,
        tag = e.a.REPEATED
    )
    public List<Model_Library$LibrarySubjectTree> subjects;
    public static final long serialVersionUID = 0L;


}
