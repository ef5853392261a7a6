/*
 * Returns a teacher uid and a single Model_Activity_In$HomeworkTotalRevenueInfo beside the
 * PB_Base$BaseResp; totalRevenueInfo is null until assigned, so readers must check it.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkTotalRevenueInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$HomeworkQaTeacherTotalRevenueResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String teacherUid;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 2)
    public Model_Activity_In$HomeworkTotalRevenueInfo totalRevenueInfo;
}
