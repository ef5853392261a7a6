/*
 * Response holder returning a list of resource records with the shared base response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$DebugListResourceResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Gson fills this as a list of Model_Bmw$Resource because it reads the element type from the
     * field's generic declaration.
     */
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<Model_Bmw$Resource> resourceList;

    public PB_Bmw$DebugListResourceResp() {
    }
}
