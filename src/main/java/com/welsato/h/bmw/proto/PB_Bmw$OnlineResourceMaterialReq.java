/*
 * Carries string ids of resource materials to bring online, plus the shared base request; both
 * fields start null.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$OnlineResourceMaterialReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<String> ids;
    /**
     * Gson writes this field under BaseReq.
     */
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$OnlineResourceMaterialReq() {
    }
}
