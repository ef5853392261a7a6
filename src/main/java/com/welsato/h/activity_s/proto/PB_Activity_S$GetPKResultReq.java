/*
 * Request value naming a PK round by a long activity id and a long round timestamp, plus the base
 * request. The annotation ids skip 2.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetPKResultReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 活动id
     */
    @e(id = 1)
    public long activityId;

    /**
     * 要获取pk结果的轮次时间戳
     */
    @e(id = 3)
    public long turnTs;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
