package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The id of the question asked; statusCode 4201 in baseResp means it was refused.
 */
public final class PB_SSUGC$SubmitQuestionResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long questionId;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
