package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * The user's answers to a practice item and their correction.
 */
public final class Model_Practice$PracticeItemCorrects implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Practice$AnswerInfoPack answer;
    @e(id = 2)
    public Model_Practice$CorrectInfoPack correct;
}
