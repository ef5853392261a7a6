/*
 * Response that maps long keys to PB_Learning_In$ObdaLiaInfo entries, with the shared base
 * response, which Gson reads and writes under the JSON key BaseResp.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;
import java.util.Map;

public final class PB_Learning_In$MGetVideoInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Map<Long, PB_Learning_In$ObdaLiaInfo> chapterVideos;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
