/*
 * Carries a whole Model_Activity_In$Homework plus task id, teacher uid and token strings with a
 * PB_Base$BaseReq, unlike the answer submission, which sends a Model_Activity_In$Assignment.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Homework;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$SubmitHomeworkQaReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 1)
    public Model_Activity_In$Homework homework;
    @e(id = 2)
    public String taskId;
    @e(id = 3)
    public String teacherUid;
    @e(id = 4)
    public String token;
}
