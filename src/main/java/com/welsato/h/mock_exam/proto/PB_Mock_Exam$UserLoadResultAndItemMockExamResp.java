/*
 * Returns a taken mock exam and the correction result of each of its items, keyed by item id.
 */
package com.welsato.h.mock_exam.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * A taken mock exam and the correction result of each item.
 */
public final class PB_Mock_Exam$UserLoadResultAndItemMockExamResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_Mock_Exam$UserTakeMockExamInfo examInfo;
    /**
     * Keys are boxed Long ids, so look results up with a long value; an Integer key never equals a
     * Long one.
     */
    @e(id = 2)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
