/*
 * Carries a teacher id, a resume key string and three lists of boxed Integer codes for subjects,
 * classes and school types with a PB_Base$BaseReq.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$TeacherRecruitSubmitReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Lists are null until assigned and may hold null elements.
     */
    @e(id = 3, tag = e.a.REPEATED)
    public List<Integer> classes;
    @e(id = 5)
    public String resumeToskey;
    @e(id = 4, tag = e.a.REPEATED)
    public List<Integer> schoolTypes;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Integer> subjects;
    @e(id = 1)
    public String teacherId;
}
