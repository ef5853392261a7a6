/*
 * Request value naming one sign-in card by its long id, plus the base request; an unset id remains
 * 0.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetRewardAfterSignInShareReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 签到卡唯一id
     */
    @e(id = 1)
    public long signInId;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
