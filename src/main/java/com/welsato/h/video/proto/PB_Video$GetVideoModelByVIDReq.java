/*
 * Request for video models by video ID. vIDs lists the IDs to look up, and baseReq carries the
 * shared request header, which Gson names BaseReq.
 */
package com.welsato.h.video.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Video$GetVideoModelByVIDReq implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共参数
     */
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * videoID
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<String> vIDs;
}
