/*
 * Request holder with a long activityId, an int appId, a string packageName and the base request
 * keyed BaseReq; the numbers default to 0.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$GolangGenerateReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 2)
    public long activityId;
    @e(id = 1)
    public int appId;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 3)
    public String packageName;
}
