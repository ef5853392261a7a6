package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Loads a taken mock exam with its results.
 */
public final class PB_Mock_Exam$UserLoadResultAndItemMockExamReq implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long examId;
    @ProtoField(id = 2)
    public long examRecordId;
    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
