/*
 * Serializable response holder that wraps a shared BoolResp model together with a base response,
 * which Gson serializes under the key "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$BoolResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$MarkPracticeItemResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_CommResp$BoolResp boolResp;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
