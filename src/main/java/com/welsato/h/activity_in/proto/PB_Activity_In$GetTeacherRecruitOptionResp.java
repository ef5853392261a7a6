/*
 * Returns grades, schools and subjects as three lists of Model_Activity_In$I32Option beside the
 * PB_Base$BaseResp, shaped like the homework option response but with schools in place of
 * sections.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$I32Option;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$GetTeacherRecruitOptionResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Model_Activity_In$I32Option> grades;
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Activity_In$I32Option> schools;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Activity_In$I32Option> subjects;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
