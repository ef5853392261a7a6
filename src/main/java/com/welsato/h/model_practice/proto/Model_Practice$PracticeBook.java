package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * A practice book: its subject, grade, board, name and chapters.
 */
public final class Model_Practice$PracticeBook implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long bookId;
    @ProtoField(id = 2)
    public String name;
    @ProtoField(id = 3)
    public int subject;
    @ProtoField(id = 4)
    public int grade;
    @ProtoField(id = 5)
    public int board;
    @ProtoField(id = 6, tag = ProtoField.Tag.REPEATED)
    public List<Model_Practice$PracticeChapter> chapters;
}
