/*
 * Reply value for the exchange page: a start and end time as longs, a commodity list, a closed
 * flag and the base response.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$Commodity;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_S$GetExchangePageInfoResp implements Serializable {
    /**
     * Fixed at 0L so Java serialization does not derive a version from the class shape; adding a
     * field then stays a compatible change.
     */
    public static final long serialVersionUID = 0L;

    /**
     * 开始时间
     */
    @e(id = 1)
    public long startTime;

    /**
     * Holds the end time as a long, the same type as startTime.
     */
    @e(id = 2)
    public long endTime;

    /**
     * 商品列表
     */
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Activity_S$Commodity> commodities;

    /**
     * 活动是否已关闭
     */
    @e(id = 4)
    public boolean closed;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
