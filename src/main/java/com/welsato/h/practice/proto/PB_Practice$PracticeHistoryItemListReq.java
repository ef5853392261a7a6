package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$PracticeHistoryItemListReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * subjectId is an int, the same type as PracticeHistorySubjectContent.subjectId, so values
     * pass between them without conversion.
     */
    @ProtoField(id = 1)
    public int subjectId;
    @ProtoField(id = 2)
    public long offset;
    @ProtoField(id = 3)
    public long count;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
