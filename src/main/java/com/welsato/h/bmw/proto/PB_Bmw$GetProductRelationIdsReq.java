/*
 * Request holder pairing the shared base request, which Gson keys as BaseReq, with a list of
 * string ids that is null unless set.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$GetProductRelationIdsReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 1, tag = e.a.REPEATED)
    public List<String> ids;
}
