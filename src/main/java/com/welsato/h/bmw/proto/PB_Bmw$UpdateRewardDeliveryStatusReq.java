/*
 * Request to set a delivery status on reward records: a list of ids, one int deliveryStatus shared
 * by all the listed ids, and the common BaseReq.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$UpdateRewardDeliveryStatusReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * id
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<String> ids;

    /**
     * 发放状态
     */
    @e(id = 2)
    public int deliveryStatus;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
