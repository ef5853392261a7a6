/*
 * A Serializable data holder with one field, the shared base request, which Gson maps to the JSON
 * key "BaseReq" and which carries e id 255.
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UnBindDeviceReq implements Serializable {
    public static final long serialVersionUID = 0;

    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
