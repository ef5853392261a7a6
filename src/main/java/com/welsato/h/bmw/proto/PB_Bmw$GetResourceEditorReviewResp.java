package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$GetResourceEditorReviewResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 1)
    public ResourceEditorReviewInfo reviewInfo;

    /**
     * Annotation ids do not follow declaration order: ticketId is 1 and applicant is 5.
     */
    public static final class ResourceEditorReviewInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @ProtoField(id = 5)
        public String applicant;
        @ProtoField(id = 3)
        public String relatedId;
        @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
        public List<String> reviewers;
        /**
         * The int fields read 0 when never set, indistinguishable from an explicit 0.
         */
        @ProtoField(id = 6)
        public int status;
        @ProtoField(id = 1)
        public String ticketId;
        @ProtoField(id = 2)
        public int type;
    }
}
