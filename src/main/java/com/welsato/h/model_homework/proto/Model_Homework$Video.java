/*
 * Identifies a video by videoId, title and byteVideoId, all strings that stay null until set.
 */
package com.welsato.h.model_homework.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Homework$Video implements Serializable {

    /**
     * 视频id
     */
    @e(id = 1)
    public String videoId;

    /**
     * 视频title
     */
    @e(id = 2)
    public String title;

    @e(id = 3)
    public String byteVideoId;

    public static final long serialVersionUID = 0L;
}
