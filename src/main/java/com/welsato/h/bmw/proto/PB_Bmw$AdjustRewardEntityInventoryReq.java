/*
 * Request holder pairing the shared base request with a single inventory operation object; both
 * fields stay null until the caller sets them.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$AdjustRewardEntityInventoryReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 1)
    public Model_Bmw$InventoryOp inventoryOp;

    public PB_Bmw$AdjustRewardEntityInventoryReq() {
    }
}
