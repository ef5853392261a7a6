/*
 * Returns a list of Model_Activity_In$Resource beside the PB_Base$BaseResp; the list is null, not
 * empty, until assigned, and keeps the order the sender used.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Resource;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$ListResourceResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Activity_In$Resource> resourceList;
}
