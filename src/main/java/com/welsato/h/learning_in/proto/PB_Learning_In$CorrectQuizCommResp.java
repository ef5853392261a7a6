/*
 * Response to PB_Learning_In$CorrectQuizCommReq: results is keyed by Long like the request's
 * answerMap, with one Model_Practice$CorrectInfoPack per key, plus the common header.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Correction result of each item of a submitted practice.
 */
public final class PB_Learning_In$CorrectQuizCommResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * A Map, so each key holds a single result.
     */
    @e(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
