/*
 * Carries teacher id, name, email, phone and channel strings with a PB_Base$BaseReq; no format
 * checks run here, so empty or null values pass through.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$TeacherRecruitRegisterReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 5)
    public String channel;
    @e(id = 3)
    public String teacherEmail;
    @e(id = 1)
    public String teacherId;
    @e(id = 2)
    public String teacherName;
    @e(id = 4)
    public String teacherPhone;
}
