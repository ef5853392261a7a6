package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Correction of one sub-item with the answer text the user gave and whether it was right.
 */
public final class Model_Practice$CorrectInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long answerId;
    @e(id = 2)
    public String answerText;
    @e(id = 3)
    public boolean correct;
}
