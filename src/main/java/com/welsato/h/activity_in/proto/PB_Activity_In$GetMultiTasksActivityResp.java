/*
 * Returns a Model_Activity_In$MultiTasksActivity, a Model_Activity_In$UserTitle and a list of
 * Model_Activity_In$Privilege beside the PB_Base$BaseResp.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$MultiTasksActivity;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Privilege;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$UserTitle;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$GetMultiTasksActivityResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Activity_In$MultiTasksActivity activity;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Set independently of activity, so either can be null while the other is filled.
     */
    @e(id = 2)
    public Model_Activity_In$UserTitle userTitle;
    /**
     * Null rather than empty until assigned; the other fields are set independently of it.
     */
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Activity_In$Privilege> privs;
}
