/*
 * Response mapping long keys to Model_Practice$CorrectInfoPack results, plus the base response
 * under the JSON key BaseResp.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;
import java.util.Map;

public final class PB_Learning_In$ReworkCorrectQuizCommResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Per the Map contract, get on a key that is absent returns null, so check for null before
     * reading a result.
     */
    @e(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
