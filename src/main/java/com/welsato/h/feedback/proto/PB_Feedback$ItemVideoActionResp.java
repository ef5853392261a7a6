/*
 * Response to a video action holding only the common header, whose error code 0 signals success
 * and whose logId names the server log.
 */
package com.welsato.h.feedback.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to PB_Feedback$ItemVideoActionReq.
 */
public final class PB_Feedback$ItemVideoActionResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
