/*
 * Carries a ticketId, description, assignee fields, an int mode and the shared base request for a
 * ResourcePublishStartReview call.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ResourcePublishStartReviewReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Tagged id 5 though declared first; as a primitive it reads 0 when never set.
     */
    @e(
            id = 5
    )
    public int mode;
    @e(
            id = 1
    )
    public String ticketId;
    @e(
            id = 2
    )
    public String description;
    /**
     * Sits beside the assignees list; neither one is required by this type.
     */
    @e(
            id = 3
    )
    public String assignee;
    @e(
            id = 4,
            tag = e.a.REPEATED
    )
    public List<String> assignees;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ResourcePublishStartReviewReq() {
    }
}
