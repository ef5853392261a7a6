/*
 * Request value that identifies an activity by a long id for reward draw info, together with the
 * base request; the id defaults to 0.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetRewardDrawInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     * 活动id
     */
    @e(id = 1)
    public long activityId;
    
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
