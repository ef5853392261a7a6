package com.welsato.h.model_ssugc.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A question card of the square: question id, author, content, grade, subject, coins offered and
 * creation time (seconds).
 */
public final class Model_SSUGC$UgcQuestionCard implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long questionId;
    @ProtoField(id = 2)
    public Model_SSUGC$UgcUser user;
    @ProtoField(id = 3)
    public Model_SSUGC$UgcQuestionContent content;
    @ProtoField(id = 4)
    public int grade;
    @ProtoField(id = 5)
    public int subject;
    @ProtoField(id = 6)
    public int coins;
    @ProtoField(id = 7)
    public long createTime;
}
