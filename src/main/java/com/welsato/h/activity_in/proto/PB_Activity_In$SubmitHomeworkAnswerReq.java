/*
 * Carries a Model_Activity_In$Assignment, a homework id and a teacher uid with a PB_Base$BaseReq;
 * none of these fields is checked for null here.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Assignment;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$SubmitHomeworkAnswerReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 3)
    public Model_Activity_In$Assignment assignment;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 1)
    public String homeworkId;
    @e(id = 2)
    public String teacherUid;
}
