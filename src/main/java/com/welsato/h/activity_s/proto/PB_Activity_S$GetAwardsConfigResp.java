/*
 * Plain serializable value object for an awards configuration reply: a repeated list of reward
 * entities plus the common base response, with public fields and no methods.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_S$GetAwardsConfigResp implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     *  奖品配置
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Activity_S$RewardEntity> awards;
    
    /**
     * Gson reads and writes this field under the key "BaseResp" instead of its Java name.
     */
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
