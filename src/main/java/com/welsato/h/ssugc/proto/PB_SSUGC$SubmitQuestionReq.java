package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestion;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks a question on the square (questionSrc tells where it was asked from).
 */
public final class PB_SSUGC$SubmitQuestionReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_SSUGC$UgcQuestion question;
    @e(id = 2)
    public int questionSrc;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
