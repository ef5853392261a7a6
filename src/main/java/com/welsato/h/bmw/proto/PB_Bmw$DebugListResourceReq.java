/*
 * Request holder carrying a list of resource meta keys, a mockVals string and the shared base
 * request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$DebugListResourceReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * A plain string that this class never parses, so its format is left to the code that reads
     * it.
     */
    @e(id = 2)
    public String mockVals;
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<String> resourceMetaKeys;

    public PB_Bmw$DebugListResourceReq() {
    }
}
