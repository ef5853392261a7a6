package com.welsato.h.feedback.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sends a PB_Feedback$ItemFeedback about an item, a video or a search.
 */
public final class PB_Feedback$ItemFeedBackReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long itemId;
    @ProtoField(id = 2)
    public int sourceType;
    @ProtoField(id = 3)
    public long searchId;
    @ProtoField(id = 4)
    public String vid;
    @ProtoField(id = 5)
    public PB_Feedback$ItemFeedback itemFeedBack;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
