package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Reports the parameters of a campaign link the app was opened from.
 */
public final class PB_Share$ReportOnelinkReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Map<String, String> params;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
