/*
 * Response to the priority update, listing failed ids in failedIDS alongside the common BaseResp;
 * Gson reads the list under the exact key failedIDS.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$UpdateResourceMaterialPriorityResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 失败Id列表
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<String> failedIDS;

    /**
     * BaseResp
     */
    @SerializedName(value = "BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
}
