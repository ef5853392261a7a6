/*
 * Reply value with a long total amount and a long frozen amount for the scholarship balance, plus
 * the base response; the class itself computes nothing from them.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetScholarshipBalanceResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 总额
     */
    @e(id = 1)
    public long amount;

    /**
     * 冻结额
     */
    @e(id = 2)
    public long frozenAmount;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
