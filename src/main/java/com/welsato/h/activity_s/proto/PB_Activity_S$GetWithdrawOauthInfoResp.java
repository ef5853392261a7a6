/*
 * Reply value carrying the authorization info as one opaque string plus the base response; this
 * class does not parse it.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetWithdrawOauthInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 授权信息
     */
    @e(id = 1)
    public String authInfoStr;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
