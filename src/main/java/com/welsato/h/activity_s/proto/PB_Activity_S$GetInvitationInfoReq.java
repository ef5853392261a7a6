/*
 * Request value with a single boolean that says whether reward data is wanted, plus the base
 * request; left unset, the boolean is false.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetInvitationInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 是否需要获取奖励信息
     */
    @e(id = 1)
    public boolean needReward;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
