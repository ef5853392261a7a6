/*
 * Video record holding its id, cover link, title, int duration and last watch time, plus a
 * videoModel string kept as is.
 */
package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$VideoInfo implements Serializable {
    public static final long serialVersionUID = 0;
    //视频唯一ID
    @e(id = 1)
    public String vid;
    //视频封面图片链接
    @e(id = 2)
    public String coverUrl;
    @e(id = 3)
    public String videoModel;
    //视频标题
    @e(id = 4)
    public String title;
    //视频时长
    @e(id = 5)
    public int duration;
    //用户上一次看视频的时间
    @e(id = 6)
    public int lastWatchAt;
}
