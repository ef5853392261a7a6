package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Decides the ticket named by ticketId; pass is a primitive boolean, so an unset value reads as
 * false.
 */
public final class PB_Bmw$UpdateResourceEditorReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * ticket编号
     */
    @ProtoField(id = 1)
    public String ticketId;

    /**
     * 是否通过审核
     */
    @ProtoField(id = 2)
    public boolean pass;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
}
