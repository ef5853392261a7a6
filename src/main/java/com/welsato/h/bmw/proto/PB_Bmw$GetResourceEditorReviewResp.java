/*
 * Response holder with the shared base response, keyed BaseResp in JSON, and one nested review
 * record, which is null until set.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$GetResourceEditorReviewResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public ResourceEditorReviewInfo reviewInfo;

    /**
     * Nested serializable record: its int fields status and type default to 0 when unset, and
     * reviewers may hold several strings.
     */
    public static final class ResourceEditorReviewInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @e(id = 5)
        public String applicant;
        @e(id = 3)
        public String relatedId;
        @e(id = 4, tag = e.a.REPEATED)
        public List<String> reviewers;
        @e(id = 6)
        public int status;
        @e(id = 1)
        public String ticketId;
        @e(id = 2)
        public int type;
    }
}
