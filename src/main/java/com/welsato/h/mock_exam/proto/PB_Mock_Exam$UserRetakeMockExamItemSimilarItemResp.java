/*
 * Plain Serializable data holder pairing a base response, read and written by Gson under the key
 * "BaseResp", with a UserRetakeMockExamSimilar that wraps a list of MockExamItem.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public PB_Mock_Exam$UserRetakeMockExamSimilar similarInfo;
}
