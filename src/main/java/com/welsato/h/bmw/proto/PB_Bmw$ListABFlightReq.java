/*
 * Request holder with the shared base request, keyed BaseReq in JSON, and a string productToken;
 * both are null until assigned.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$ListABFlightReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 1)
    public String productToken;
}
