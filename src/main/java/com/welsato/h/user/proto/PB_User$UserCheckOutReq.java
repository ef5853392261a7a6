/*
 * A request holder that carries an int reason code (e id 1) with the shared base request, which
 * Gson maps to the JSON key "BaseReq".
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UserCheckOutReq implements Serializable {
    public static final long serialVersionUID = 0;

    @e(id = 1)
    public int reason;
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
