package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A concept video with its chapter, grade, board and whether the user bookmarked it.
 */
public final class PB_Learning_In$ObdaLiaInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public PB_Learning_In$VideoInfo video;
    @e(id = 3)
    public long chapterId;
    @e(id = 4)
    public int lastWatchAt;
    @e(id = 5)
    public String chapterTitle;
    @e(id = 6)
    public int subject;
    @e(id = 7)
    public int grade;
    @e(id = 8)
    public int board;
    @e(id = 9)
    public boolean hasBeenBookmarked;
}
