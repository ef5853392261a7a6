package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Correction of one sub-item with the answer text the user gave.
 */
public final class Model_Practice$CorrectInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long answerId;
    @ProtoField(id = 2)
    public String answerText;
}
