/*
 * Carries a teacher uid, a token and a long revenue date with a PB_Base$BaseReq, the same inputs
 * as the detail revenue request minus paging.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$HomeworkQaTeacherTotalRevenueReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 2)
    public long revenueDate;
    @e(id = 1)
    public String teacherUid;
    @e(id = 3)
    public String token;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
