package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One master-class video card: the video and the chapter, subject and grade it belongs to.
 */
public final class PB_Learning_In$KnowledgeVideoCard implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public PB_Learning_In$VideoInfo video;
    @ProtoField(id = 3)
    public long chapterId;
    @ProtoField(id = 4)
    public String chapterTitle;
    @ProtoField(id = 5)
    public int subject;
    @ProtoField(id = 6)
    public int grade;
}
