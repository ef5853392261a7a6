/*
 * Video statistics: video count, average count and total watch minutes, all held as long.
 */
package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$VideoReport implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long videoCount;
    @e(id = 2)
    public long videoCountAvg;
    //视频观看总时长(分钟)
    @e(id = 3)
    public long videoWatchMinutes;
}
