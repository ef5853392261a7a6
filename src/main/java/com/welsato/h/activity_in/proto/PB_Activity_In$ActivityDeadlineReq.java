/*
 * Carries an int activity code plus a PB_Base$BaseReq in public fields, with no logic; Gson writes
 * the latter under the fixed key "BaseReq".
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$ActivityDeadlineReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int activityCode;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
