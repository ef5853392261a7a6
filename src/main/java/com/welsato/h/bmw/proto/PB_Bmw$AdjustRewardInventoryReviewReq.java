package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has both a single assignee and an assignees list; neither is derived from the other, and both
 * start null.
 */
public final class PB_Bmw$AdjustRewardInventoryReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(id = 3)
    public String assignee;
    @ProtoField(
            id = 4,
            tag = ProtoField.Tag.REPEATED
    )
    public List<String> assignees;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 2)
    public String description;
    @ProtoField(id = 1)
    public Model_Bmw$InventoryOp inventoryOp;
    @ProtoField(id = 5)
    public int mode;

    public PB_Bmw$AdjustRewardInventoryReviewReq() {
    }
}
