/*
 * One subject node holding a subject int, its name and a list of grade trees. Code walking these
 * nodes must handle null lists at every level, since none are initialised.
 */
package com.welsato.h.model_library.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Library$LibrarySubjectTree implements Serializable{
    /**
     * 学科
     */
    @e(
        id = 1
    )
    public int subject;
    /**
     * 学课名称
     */
    @e(
        id = 2
    )
    public String subjectName;
    /**
     * 年级列表
     */
    @e(
        id = 3,
        tag = e.a.REPEATED
    )
    public List<Model_Library$LibraryGradeTree> grades;
    public static final long serialVersionUID = 0L;


}
