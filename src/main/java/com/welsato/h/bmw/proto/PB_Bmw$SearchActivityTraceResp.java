/*
 * Response to an activity trace search: the common BaseResp, a list of ActivityTrace models and a
 * SearchInfo, as public fields.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SearchActivityTraceResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The SerializedName makes Gson use the JSON key BaseResp here, not the field name baseResp.
     */
    @SerializedName(value = "BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * 列表
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Bmw$ActivityTrace> activityTraces;

    /**
     * 搜索信息
     */
    @e(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
}
