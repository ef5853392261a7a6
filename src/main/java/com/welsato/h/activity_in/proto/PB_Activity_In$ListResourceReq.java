/*
 * Carries custom vars and region strings and a list of resource meta keys with a PB_Base$BaseReq.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_In$ListResourceReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * A plain string; no format is parsed or checked here.
     */
    @e(id = 1)
    public String customVars;
    @e(id = 3)
    public String region;
    @e(id = 2, tag = e.a.REPEATED)
    public List<String> resourceMetaKeys;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
