/*
 * Serializable response holder with the same two fields as UserRetakeMockExamItemSimilarItemResp:
 * a base response under the Gson key "BaseResp" and a UserRetakeMockExamSimilar item list.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Mock_Exam$UserRetakeMockExamSimilarItemResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public PB_Mock_Exam$UserRetakeMockExamSimilar similarInfo;
}
