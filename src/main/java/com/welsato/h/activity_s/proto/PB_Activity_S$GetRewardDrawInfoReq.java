package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request keyed by activityId as a long; it is 0 if not set.
 */
public final class PB_Activity_S$GetRewardDrawInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     * 活动id
     */
    @ProtoField(id = 1)
    public long activityId;
    
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
