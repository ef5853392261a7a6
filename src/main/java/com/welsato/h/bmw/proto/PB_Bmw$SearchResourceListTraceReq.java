/*
 * Request payload for a resource list trace search, pairing the common BaseReq with a
 * ResourceListTraceSearchOpt, in the same shape as the activity trace search request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SearchResourceListTraceReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * 搜索条件
     */
    @e(id = 1)
    public Model_Bmw$ResourceListTraceSearchOpt searchOpt;
}
