package com.welsato.h.feedback.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reports an action (actionType 1 do, 2 undo, 3 update) with its sub-action on an item.
 */
public final class PB_Feedback$ItemActionReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long itemID;
    @ProtoField(id = 2)
    public int itemType;
    @ProtoField(id = 3)
    public int actionType;
    @ProtoField(id = 4)
    public int subAction;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
