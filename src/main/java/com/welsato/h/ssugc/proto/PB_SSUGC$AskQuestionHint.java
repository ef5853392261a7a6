package com.welsato.h.ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Hint shown before asking a question; noLoginQuestion tells whether asking works without logging
 * in.
 */
public final class PB_SSUGC$AskQuestionHint implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public boolean noLoginQuestion;
}
