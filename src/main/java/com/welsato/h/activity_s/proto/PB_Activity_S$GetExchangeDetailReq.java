package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request for one exchange record, identified by both orderId and skuId; both default to 0.
 */
public final class PB_Activity_S$GetExchangeDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 兑换记录中的Id
     */
    @ProtoField(id = 1)
    public long orderId;

    /**
     *  商品唯一ID
     */
    @ProtoField(id = 2)
    public long skuId;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
