package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * amount and frozenAmount are separate longs; nothing here computes a spendable balance from them.
 */
public final class PB_Activity_S$GetScholarshipBalanceResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 总额
     */
    @ProtoField(id = 1)
    public long amount;

    /**
     * 冻结额
     */
    @ProtoField(id = 2)
    public long frozenAmount;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
