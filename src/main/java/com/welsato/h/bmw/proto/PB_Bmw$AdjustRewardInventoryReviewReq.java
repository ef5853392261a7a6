/*
 * Request holder that sends an inventory operation with a description, a mode, and both a single
 * assignee string and a list of assignees.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$AdjustRewardInventoryReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Sits alongside the assignees list; nothing in this class ties the two together, so callers
     * choose which one to fill.
     */
    @e(id = 3)
    public String assignee;
    @e(
            id = 4,
            tag = e.a.REPEATED
    )
    public List<String> assignees;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 2)
    public String description;
    @e(id = 1)
    public Model_Bmw$InventoryOp inventoryOp;
    @e(id = 5)
    public int mode;

    public PB_Bmw$AdjustRewardInventoryReviewReq() {
    }
}
