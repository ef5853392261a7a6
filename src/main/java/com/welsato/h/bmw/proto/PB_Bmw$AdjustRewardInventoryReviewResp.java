/*
 * Response holder returning the shared base response and a ticket id string, which Gson leaves
 * null when the JSON lacks that key.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$AdjustRewardInventoryReviewResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public String ticketId;

    public PB_Bmw$AdjustRewardInventoryReviewResp() {
    }
}
