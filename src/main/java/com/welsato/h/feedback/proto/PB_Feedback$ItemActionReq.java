package com.welsato.h.feedback.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reports an action (actionType 1 do, 2 undo, 3 update) with its sub-action on an item.
 */
public final class PB_Feedback$ItemActionReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long itemID;
    @e(id = 2)
    public int itemType;
    @e(id = 3)
    public int actionType;
    @e(id = 4)
    public int subAction;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
