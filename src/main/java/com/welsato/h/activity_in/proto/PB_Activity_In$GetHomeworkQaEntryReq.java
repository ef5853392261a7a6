/*
 * Wraps only a PB_Base$BaseReq under the Gson key "BaseReq"; no query parameters travel with it.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetHomeworkQaEntryReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
