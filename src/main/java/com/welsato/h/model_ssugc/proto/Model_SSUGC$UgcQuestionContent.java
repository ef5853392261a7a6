package com.welsato.h.model_ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Content of a square question: the image (storage key) of the question.
 */
public final class Model_SSUGC$UgcQuestionContent implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String image;
}
