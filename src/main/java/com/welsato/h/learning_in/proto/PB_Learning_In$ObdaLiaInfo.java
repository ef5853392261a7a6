package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A concept video with its chapter, grade, board and whether the user bookmarked it.
 */
public final class PB_Learning_In$ObdaLiaInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public PB_Learning_In$VideoInfo video;
    @ProtoField(id = 3)
    public long chapterId;
    @ProtoField(id = 4)
    public int lastWatchAt;
    @ProtoField(id = 5)
    public String chapterTitle;
    @ProtoField(id = 6)
    public int subject;
    @ProtoField(id = 7)
    public int grade;
    @ProtoField(id = 8)
    public int board;
    @ProtoField(id = 9)
    public boolean hasBeenBookmarked;
}
