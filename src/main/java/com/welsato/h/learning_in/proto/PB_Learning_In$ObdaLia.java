package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One concept video: ids, cover, title, video model, the chapter it belongs to and where the user
 * stopped watching (lastWatchAt, seconds).
 */
public final class PB_Learning_In$ObdaLia implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public String videoId;
    @e(id = 3)
    public long chapterId;
    @e(id = 4)
    public String coverUrl;
    @e(id = 5)
    public String videoModel;
    @e(id = 6)
    public int lastWatchAt;
    @e(id = 7)
    public String title;
    @e(id = 8)
    public String chapterTitle;
    @e(id = 9)
    public int subject;
}
