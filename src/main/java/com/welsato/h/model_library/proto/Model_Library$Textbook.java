/*
 * Describes one textbook: a long bookId, ints for subject, board, grade, type and counts, a name,
 * a cover, and a chapters list of Catalog nodes that can nest further through their exercises
 * lists.
 */
package com.welsato.h.model_library.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Library$Textbook implements Serializable{
    @e(
        id = 1
    )
    public long bookId;
    @e(
        id = 2
    )
    public int subject;
    /**
     * 封面
     */
    @e(
        id = 3
    )
    public String cover;
    /**
     * 章列表
     */
    @e(
        id = 4,
        tag = e.a.REPEATED
    )
    public List<Model_Library$Catalog> chapters;
    /**
     * 版本
     */
    @e(
        id = 5
    )
    public int board;
    /**
     * 年级
     */
    @e(
        id = 6
    )
    public int grade;
    /**
     * 书本名称
     */
    @e(
        id = 7
    )
    public String name;
    /**
     * 课时数量
     */
    @e(
        id = 8
    )
    public int videoCount;
    /**
     * This is a plain int with no checks on its value.
     */
    @e(
        id = 9
    )
    public int type;
    /**
     * 题目数量
     */
    @e(
        id = 10
    )
    public int itemCount;
    /**
     * 历史答题人数
     */
    @e(
        id = 11
    )
    public int approximateHistoryCount;
    /**
     * This String is held on the textbook, not on any Catalog, so it stays the same whichever
     * chapter is shown.
     */
    @e(
        id = 12
    )
    public String chaptersBottomText;
    /**
     * Fixed at 0L. Changing it stops earlier serialized textbooks from loading, and their nested
     * chapter lists with them.
     */
    public static final long serialVersionUID = 0L;


}
