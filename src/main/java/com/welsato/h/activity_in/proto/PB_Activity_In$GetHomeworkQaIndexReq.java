/*
 * Carries paging inputs offset and count plus subject and query type ints with a PB_Base$BaseReq;
 * all four default to 0 when unset.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetHomeworkQaIndexReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 3)
    public int count;
    @e(id = 2)
    public int offset;
    @e(id = 4)
    public int queryType;
    @e(id = 1)
    public int subject;
}
