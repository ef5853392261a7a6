/*
 * Serializable, mutable holder for an add-reviewers request: a list of reviewer records with the
 * app id, meta key, meta name, mode and ticket type they go with, plus the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$AddReviewersReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(id = 2)
    public int appId;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 4)
    public String metaKey;
    @e(id = 5)
    public String metaName;
    @e(id = 7)
    public int mode;
    /**
     * Null until a caller assigns a list, because the empty constructor sets no field.
     */
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<Model_Bmw$ReviewerInfo> reviewers;
    @e(id = 3)
    public int ticketType;

    public PB_Bmw$AddReviewersReq() {
    }
}
