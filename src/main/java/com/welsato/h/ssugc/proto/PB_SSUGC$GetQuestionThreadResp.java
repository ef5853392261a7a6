/*
 * Answers PB_SSUGC$GetQuestionThreadReq; the same Model_SSUGC$UgcQuestionThread type also fills
 * the lists of PB_SSUGC$QueryMyAnswerResp and PB_SSUGC$QueryMyQuestionResp.
 */
package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A square question with its answers.
 */
public final class PB_SSUGC$GetQuestionThreadResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * An object field, so it defaults to null until set.
     */
    @e(id = 1)
    public Model_SSUGC$UgcQuestionThread questionThread;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
