package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class PB_Learning_In$MasterChapterInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long chapterId;
    @ProtoField(id = 2)
    public String chapterTitle;
    @ProtoField(id = 3)
    public int chapterOrder;
    @ProtoField(id = 4)
    public int grade;
    @ProtoField(id = 5)
    public int subject;
    @ProtoField(id = 6, tag = ProtoField.Tag.REPEATED)
    public List<PB_Learning_In$KnowledgeVideoCard> cards;
    /**
     * Stored apart from cards, so it need not equal cards.size(). Don't derive one from the other.
     */
    @ProtoField(id = 7)
    public int totalCardCount;
}
