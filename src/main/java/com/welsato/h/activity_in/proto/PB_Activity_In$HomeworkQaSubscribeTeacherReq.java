/*
 * Carries a teacher uid and grade, section, subject and subscribe ints with a PB_Base$BaseReq;
 * subscribe is a plain int, so its values are not constrained here.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$HomeworkQaSubscribeTeacherReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 2)
    public int grade;
    @e(id = 4)
    public int section;
    @e(id = 3)
    public int subject;
    @e(id = 5)
    public int subscribe;
    @e(id = 1)
    public String teacherUid;
}
