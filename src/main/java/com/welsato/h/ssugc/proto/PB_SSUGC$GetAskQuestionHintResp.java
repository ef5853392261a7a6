package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The ask-question hint.
 */
public final class PB_SSUGC$GetAskQuestionHintResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public PB_SSUGC$AskQuestionHint hint;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
