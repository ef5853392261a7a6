package com.welsato.h.model_item.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * This lastWatchAt is separate from Model_Item$Item.lastWatchAt, so updating one does not change
 * the other.
 */
public final class Model_Item$ItemVideo implements Serializable{
    @ProtoField(
        id = 1
    )
    public String vid;
    @ProtoField(
        id = 2
    )
    public String coverImage;
    @ProtoField(
        id = 3
    )
    public String videoModel;
    /**
     * 视频是否允许使用
     */
    @ProtoField(
        id = 4
    )
    public boolean canPlay;
    @ProtoField(
        id = 5
    )
    public String coverCutImage;
    @ProtoField(
        id = 6
    )
    public boolean isSimilarVideo;
    /**
     * similarRate is a plain int, and nothing here bounds its range.
     */
    @ProtoField(
        id = 7
    )
    public int similarRate;
    @ProtoField(
        id = 8
    )
    public int lastWatchAt;
    @ProtoField(
        id = 9
    )
    public String vTitle;
    /**
     * 视频宽
     */
    @ProtoField(
        id = 10
    )
    public int width;
    /**
     * 视频高
     */
    @ProtoField(
        id = 11
    )
    public int height;
    public static final long serialVersionUID = 0L;


}
