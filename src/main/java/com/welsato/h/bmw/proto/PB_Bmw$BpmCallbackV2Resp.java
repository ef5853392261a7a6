/*
 * Response holder matching the first callback response field for field: the shared base response,
 * an int code defaulting to 0, and a message string defaulting to null.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$BpmCallbackV2Resp implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public int code;
    @e(id = 2)
    public String message;

    public PB_Bmw$BpmCallbackV2Resp() {
    }
}
