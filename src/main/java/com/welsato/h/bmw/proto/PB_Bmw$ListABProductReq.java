/*
 * Request holder with an int appID, which is 0 when unset, and the shared base request keyed
 * BaseReq in JSON.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$ListABProductReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int appID;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
