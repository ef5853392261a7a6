package com.welsato.h.model_ssugc.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A question asked on the square: content, grade, subject, language, points offered, the search it
 * came from, its state and time (seconds).
 */
public final class Model_SSUGC$UgcQuestion implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public Model_SSUGC$UgcQuestionContent content;
    @ProtoField(id = 3)
    public int grade;
    @ProtoField(id = 4)
    public int subject;
    @ProtoField(id = 5)
    public int language;
    @ProtoField(id = 6)
    public long point;
    @ProtoField(id = 7)
    public long searchId;
    @ProtoField(id = 8)
    public int state;
    @ProtoField(id = 9)
    public long timestamp;
}
