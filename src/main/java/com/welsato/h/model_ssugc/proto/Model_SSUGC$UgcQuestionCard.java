package com.welsato.h.model_ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A question card of the square: question id, author, content, grade, subject, coins offered and
 * creation time (seconds).
 */
public final class Model_SSUGC$UgcQuestionCard implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long questionId;
    @e(id = 2)
    public Model_SSUGC$UgcUser user;
    @e(id = 3)
    public Model_SSUGC$UgcQuestionContent content;
    @e(id = 4)
    public int grade;
    @e(id = 5)
    public int subject;
    @e(id = 6)
    public int coins;
    @e(id = 7)
    public long createTime;
}
