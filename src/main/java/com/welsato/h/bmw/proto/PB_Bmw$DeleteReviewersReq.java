/*
 * Request holder shaped like the add-reviewers request minus metaName and mode: a reviewer list,
 * app id, meta key, ticket type and the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$DeleteReviewersReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * A primitive int, so it reads 0 when unset and cannot be null.
     */
    @e(id = 2)
    public int appId;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 4)
    public String metaKey;
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<Model_Bmw$ReviewerInfo> reviewers;
    @e(id = 3)
    public int ticketType;

    public PB_Bmw$DeleteReviewersReq() {
    }
}
