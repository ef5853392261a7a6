package com.welsato.h.practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Practice$QuizQuitReason implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * reasonId is an int, matching the Integer entries of SubmitQuizQuitFeedbackReq.reasonId.
     */
    @ProtoField(id = 1)
    public int reasonId;
    @ProtoField(id = 2)
    public String reasonDesc;
}
