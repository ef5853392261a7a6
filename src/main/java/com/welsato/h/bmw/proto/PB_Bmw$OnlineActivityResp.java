/*
 * Reports ids that failed in an activity online call, with the shared base response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$OnlineActivityResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Only string ids are kept; no per-id reason is held in this type.
     */
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<String> failedIDS;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$OnlineActivityResp() {
    }
}
