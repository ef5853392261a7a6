package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * The user's answers to a practice item and their correction.
 */
public final class Model_Practice$PracticeItemCorrects implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public Model_Practice$AnswerInfoPack answer;
    @ProtoField(id = 2)
    public Model_Practice$CorrectInfoPack correct;
}
