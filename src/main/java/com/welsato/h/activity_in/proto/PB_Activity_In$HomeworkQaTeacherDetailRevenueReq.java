/*
 * Carries a teacher uid, a token, a long revenue date and offset and limit paging ints with a
 * PB_Base$BaseReq; no paging bounds are checked here.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$HomeworkQaTeacherDetailRevenueReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 5)
    public int limit;
    @e(id = 4)
    public int offset;
    @e(id = 2)
    public long revenueDate;
    @e(id = 1)
    public String teacherUid;
    @e(id = 3)
    public String token;
}
