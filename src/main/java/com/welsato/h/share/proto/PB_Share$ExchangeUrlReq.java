package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Exchanges a short share code for the page it stands for.
 */
public final class PB_Share$ExchangeUrlReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String code;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
