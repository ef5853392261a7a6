/*
 * Request holder sending a list of id strings with the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$DeleteResourceMaterialReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Holds the caller's list reference, so changing that list after assignment changes what a
     * later serialization writes.
     */
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<String> ids;

    public PB_Bmw$DeleteResourceMaterialReq() {
    }
}
