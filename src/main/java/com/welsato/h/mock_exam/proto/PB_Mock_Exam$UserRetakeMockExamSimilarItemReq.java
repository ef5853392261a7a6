package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Mock_Exam$UserRetakeMockExamSimilarItemReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @ProtoField(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * Primitive, so an unset value reads as 0 rather than null.
     */
    @ProtoField(id = 1)
    public long examRecordId;
}
