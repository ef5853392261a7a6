/*
 * Returns an int stage and status, a circle pattern string and a jump URL string beside the
 * PB_Base$BaseResp; strings are null and ints 0 when unset.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetJoinStageResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 2)
    public String circlePattern;
    @e(id = 3)
    public String jumpUrl;
    @e(id = 1)
    public int stage;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 4)
    public int status;
}
