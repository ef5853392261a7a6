/*
 * Serializable request holder naming a practice id and an item id with an int status, plus a base
 * request under the Gson key "BaseReq".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$MarkPracticeItemReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long practiceId;
    @e(id = 2)
    public long itemId;
    @e(id = 3)
    public int status;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
