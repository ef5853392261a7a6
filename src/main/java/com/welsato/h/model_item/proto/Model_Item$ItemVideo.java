/*
 * Describes one video of an Item. The class serves the itemVideos list and the single pointVideo
 * and similarItemVideo fields, and holds ids, cover images, a model string, play and similarity
 * flags, a title and pixel size.
 */
package com.welsato.h.model_item.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Item$ItemVideo implements Serializable{
    @e(
        id = 1
    )
    public String vid;
    @e(
        id = 2
    )
    public String coverImage;
    @e(
        id = 3
    )
    public String videoModel;
    /**
     * 视频是否允许使用
     */
    @e(
        id = 4
    )
    public boolean canPlay;
    @e(
        id = 5
    )
    public String coverCutImage;
    /**
     * isSimilarVideo and similarRate are separate fields, and nothing here keeps them consistent
     * with each other.
     */
    @e(
        id = 6
    )
    public boolean isSimilarVideo;
    @e(
        id = 7
    )
    public int similarRate;
    /**
     * Separate from Item.lastWatchAt, so each video keeps its own value.
     */
    @e(
        id = 8
    )
    public int lastWatchAt;
    @e(
        id = 9
    )
    public String vTitle;
    /**
     * 视频宽
     */
    @e(
        id = 10
    )
    public int width;
    /**
     * 视频高
     */
    @e(
        id = 11
    )
    public int height;
    public static final long serialVersionUID = 0L;


}
