/*
 * Request to update resource material priority for the listed ids, with the common BaseReq; the
 * matching response lists the ids that failed.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$UpdateResourceMaterialPriorityReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Id列表
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<String> ids;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
