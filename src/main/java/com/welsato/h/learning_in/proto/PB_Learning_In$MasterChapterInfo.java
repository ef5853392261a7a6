/*
 * Chapter record holding its id, title, order, grade and subject as plain fields, plus a list of
 * PB_Learning_In$KnowledgeVideoCard entries.
 */
package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class PB_Learning_In$MasterChapterInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long chapterId;
    @e(id = 2)
    public String chapterTitle;
    @e(id = 3)
    public int chapterOrder;
    @e(id = 4)
    public int grade;
    @e(id = 5)
    public int subject;
    @e(id = 6, tag = e.a.REPEATED)
    public List<PB_Learning_In$KnowledgeVideoCard> cards;
    /**
     * Nothing here ties this to cards.size(), so read the field for the total rather than counting
     * the list.
     */
    @e(id = 7)
    public int totalCardCount;
}
