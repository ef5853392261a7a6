/*
 * Reply value for one withdrawal: its id, submit and finish times in milliseconds, int status and
 * type codes, a long amount, two working-day counts, an account name string and the base response.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetWithdrawDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 提现流水id
     */
    @e(id = 1)
    public long withdrawId;

    /**
     * 提现申请时间（毫秒）
     */
    @e(id = 2)
    public long submitTimeMsec;

    /**
     * 打款完成时间（毫秒）
     */
    @e(id = 3)
    public long finishTimeMsec;

    /**
     * 提现状态
     */
    @e(id = 4)
    public int status;

    /**
     * 提现方式
     */
    @e(id = 5)
    public int fuqType;

    /**
     * 提现金额
     */
    @e(id = 6)
    public long amount;

    /**
     * 所需工作日数
     */
    @e(id = 7)
    public int needWorkDays;

    /**
     * 最多所需工作日数
     */
    @e(id = 8)
    public int needMaxWorkDays;

    /**
     * Holds the account name as a plain string, null until assigned.
     */
    @e(id = 9)
    public String accountName;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
