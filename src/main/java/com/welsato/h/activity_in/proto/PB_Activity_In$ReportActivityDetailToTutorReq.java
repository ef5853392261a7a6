/*
 * Carries an int type, a long stay time, a homework id and a teacher uid with a PB_Base$BaseReq;
 * the stay time's unit is not fixed here.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$ReportActivityDetailToTutorReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 3)
    public String homeworkId;
    @e(id = 2)
    public long stayTime;
    @e(id = 4)
    public String teacherUid;
    @e(id = 1)
    public int type;
}
