/*
 * Bundles activity code, practice id, spent time and answers keyed by long ids, with a
 * PB_Base$BaseReq.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Activity_In$CorrectQuizActivityReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * In JSON, Gson writes the Long keys as strings; the map is null until assigned.
     */
    @e(id = 3)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 1)
    public int activityCode;
    @e(id = 2)
    public long practiceId;
    @e(id = 4)
    public long spendTime;
}
