package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One concept video: ids, cover, title, video model, the chapter it belongs to and where the user
 * stopped watching (lastWatchAt, seconds).
 */
public final class PB_Learning_In$ObdaLia implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public String videoId;
    @ProtoField(id = 3)
    public long chapterId;
    @ProtoField(id = 4)
    public String coverUrl;
    @ProtoField(id = 5)
    public String videoModel;
    @ProtoField(id = 6)
    public int lastWatchAt;
    @ProtoField(id = 7)
    public String title;
    @ProtoField(id = 8)
    public String chapterTitle;
    @ProtoField(id = 9)
    public int subject;
}
