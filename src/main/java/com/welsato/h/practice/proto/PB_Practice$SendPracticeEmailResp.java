/*
 * Serializable response holder with a single boolean result and a base response that Gson stores
 * under the key "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$SendPracticeEmailResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public boolean result;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
