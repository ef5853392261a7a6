/*
 * Returns a teacher uid, a list of Model_Activity_In$HomeworkDetailRevenueInfo, an int total and a
 * hasMore flag beside the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkDetailRevenueInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$HomeworkQaTeacherDetailRevenueResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String teacherUid;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Model_Activity_In$HomeworkDetailRevenueInfo> detailRevenueInfos;
    /**
     * An int, unlike the long totals in the homework index response; not derived from the list
     * size.
     */
    @e(id = 3)
    public int total;
    @e(id = 4)
    public boolean hasMore;
}
