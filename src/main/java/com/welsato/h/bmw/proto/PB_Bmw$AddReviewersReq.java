package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable holder; reviewers stays null rather than an empty list until something assigns it.
 */
public final class PB_Bmw$AddReviewersReq implements Serializable {
    /**
     * Changing this breaks reading instances Java-serialized with zero.
     */
    public static final long serialVersionUID = 0L;
    @ProtoField(id = 2)
    public int appId;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 4)
    public String metaKey;
    @ProtoField(id = 5)
    public String metaName;
    @ProtoField(id = 7)
    public int mode;
    @ProtoField(
            id = 1,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Bmw$ReviewerInfo> reviewers;
    @ProtoField(id = 3)
    public int ticketType;

    public PB_Bmw$AddReviewersReq() {
    }
}
