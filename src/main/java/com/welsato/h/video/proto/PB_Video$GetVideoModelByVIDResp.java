/*
 * Response that pairs the shared response header, named BaseResp for Gson, with videoModels, a
 * string-to-string map.
 */
package com.welsato.h.video.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Video$GetVideoModelByVIDResp implements Serializable { 
    public static final long serialVersionUID = 0L;
    /**
     * 公共响应
     */
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * 播放信息
     */
    @e(id = 1)
    public Map<String, String> videoModels;
}
