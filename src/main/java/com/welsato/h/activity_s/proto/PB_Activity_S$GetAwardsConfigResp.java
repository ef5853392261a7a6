package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing award configs; on a fresh instance awards is null, not an empty list.
 */
public final class PB_Activity_S$GetAwardsConfigResp implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     *  奖品配置
     */
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Activity_S$RewardEntity> awards;
    
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
