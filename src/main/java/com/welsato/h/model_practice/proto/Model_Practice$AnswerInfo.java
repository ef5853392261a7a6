package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * The user's answer text for one sub-item.
 */
public final class Model_Practice$AnswerInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long answerId;
    @ProtoField(id = 2)
    public String text;
}
