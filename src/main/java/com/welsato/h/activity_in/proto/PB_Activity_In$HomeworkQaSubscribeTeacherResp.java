/*
 * Returns a hasSubscribe boolean beside the PB_Base$BaseResp; the flag reads false when unset, the
 * same as an explicit false.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$HomeworkQaSubscribeTeacherResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public boolean hasSubscribe;
}
