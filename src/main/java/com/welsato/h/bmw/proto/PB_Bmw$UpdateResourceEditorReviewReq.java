/*
 * Request that resolves an editor review, naming it by ticketId, with a pass flag and the common
 * BaseReq.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The pass field is a primitive boolean, so when it is missing from the data it reads as false.
 */
public final class PB_Bmw$UpdateResourceEditorReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * ticket编号
     */
    @e(id = 1)
    public String ticketId;

    /**
     * 是否通过审核
     */
    @e(id = 2)
    public boolean pass;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
