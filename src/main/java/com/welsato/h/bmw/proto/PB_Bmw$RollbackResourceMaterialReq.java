/*
 * Carries one versionId string and the shared base request for a resource material rollback call.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$RollbackResourceMaterialReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Starts null; the type does not check that it is set.
     */
    @e(
            id = 1
    )
    public String versionId;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$RollbackResourceMaterialReq() {
    }
}
