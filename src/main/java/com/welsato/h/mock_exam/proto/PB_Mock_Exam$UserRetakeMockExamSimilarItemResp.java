package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Mock_Exam$UserRetakeMockExamSimilarItemResp implements Serializable {
    /**
     * Fixed at 0; changing it makes Java deserialization reject instances written with the old
     * value.
     */
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @ProtoField(id = 255)
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 1)
    public PB_Mock_Exam$UserRetakeMockExamSimilar similarInfo;
}
