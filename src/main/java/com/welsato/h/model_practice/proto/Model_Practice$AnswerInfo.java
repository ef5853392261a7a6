package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * The user's answer text for one sub-item.
 */
public final class Model_Practice$AnswerInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long answerId;
    @e(id = 2)
    public String text;
}
