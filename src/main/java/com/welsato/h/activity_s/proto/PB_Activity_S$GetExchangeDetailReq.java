/*
 * Request value naming one exchange record by a long order id and a long sku id, plus the base
 * request; an id that is never assigned remains 0.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetExchangeDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 兑换记录中的Id
     */
    @e(id = 1)
    public long orderId;

    /**
     *  商品唯一ID
     */
    @e(id = 2)
    public long skuId;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
