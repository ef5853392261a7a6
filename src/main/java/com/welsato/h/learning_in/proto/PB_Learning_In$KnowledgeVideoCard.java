package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One master-class video card: the video and the chapter, subject and grade it belongs to.
 */
public final class PB_Learning_In$KnowledgeVideoCard implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public PB_Learning_In$VideoInfo video;
    @e(id = 3)
    public long chapterId;
    @e(id = 4)
    public String chapterTitle;
    @e(id = 5)
    public int subject;
    @e(id = 6)
    public int grade;
}
