package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * A taken mock exam and the correction result of each item.
 */
public final class PB_Mock_Exam$UserLoadResultAndItemMockExamResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public PB_Mock_Exam$UserTakeMockExamInfo examInfo;
    @ProtoField(id = 2)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
