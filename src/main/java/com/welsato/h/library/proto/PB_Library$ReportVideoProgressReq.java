/*
 * Sends the playback position of one video for storing; videoBizType tells which kind of video it
 * is.
 */
package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Reports where the user stopped watching a video (lastWatchAt, seconds).
 */
public final class PB_Library$ReportVideoProgressReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long itemId;
    @e(id = 2)
    public String vid;
    /**
     * Seconds into the video; for example, stopping at 2 min 5 s sends 125.
     */
    @e(id = 3)
    public int lastWatchAt;
    @e(id = 4)
    public Map<String, String> extra;
    /**
     * Holds the number of a PB_Library$VideoBizType, such as 2 for a concept video; getValue()
     * throws for UNRECOGNIZED, so never take the number from that constant.
     */
    @e(id = 5)
    public int videoBizType;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
