/*
 * Request body that sends one PB_Feedback$ItemFeedback with the ids of what it concerns and the
 * common header.
 */
package com.welsato.h.feedback.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sends a PB_Feedback$ItemFeedback about an item, a video or a search.
 */
public final class PB_Feedback$ItemFeedBackReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long itemId;
    @e(id = 2)
    public int sourceType;
    @e(id = 3)
    public long searchId;
    /**
     * vid is a string id, unlike the numeric itemId and searchId.
     */
    @e(id = 4)
    public String vid;
    @e(id = 5)
    public PB_Feedback$ItemFeedback itemFeedBack;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
