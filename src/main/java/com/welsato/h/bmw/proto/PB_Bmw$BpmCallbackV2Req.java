/*
 * Request holder with the same single field as the first callback request: the shared base request
 * under the JSON key "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$BpmCallbackV2Req implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$BpmCallbackV2Req() {
    }
}
