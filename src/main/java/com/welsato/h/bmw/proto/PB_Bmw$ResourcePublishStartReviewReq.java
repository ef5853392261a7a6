package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Request to start review of a resource publish. Fields are declared out of id order.
 */
public final class PB_Bmw$ResourcePublishStartReviewReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * mode is declared first but carries id 5. It reads 0 when never set.
     */
    @ProtoField(
            id = 5
    )
    public int mode;
    @ProtoField(
            id = 1
    )
    public String ticketId;
    @ProtoField(
            id = 2
    )
    public String description;
    @ProtoField(
            id = 3
    )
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

    public PB_Bmw$ResourcePublishStartReviewReq() {
    }
}
