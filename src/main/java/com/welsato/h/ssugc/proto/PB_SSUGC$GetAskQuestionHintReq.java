/*
 * Has no parameters of its own; only the common base request is sent, under the Gson key
 * "BaseReq".
 */
package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the ask-question hint.
 */
public final class PB_SSUGC$GetAskQuestionHintReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
