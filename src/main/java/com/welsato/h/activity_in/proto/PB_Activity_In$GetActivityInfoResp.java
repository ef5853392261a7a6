/*
 * Pairs a single Model_Activity_In$ActivityInfo with the PB_Base$BaseResp; activityInfo is null
 * until set, so readers must handle its absence before reading from it.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ActivityInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Activity_In$ActivityInfo activityInfo;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
