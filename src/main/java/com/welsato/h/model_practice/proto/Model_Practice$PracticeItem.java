package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One item of a practice: its id, version, type (1 and 47 questions, 2 video), question JSON,
 * whether the user marked it, and its answers and correction.
 */
public final class Model_Practice$PracticeItem implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long id;
    @ProtoField(id = 2)
    public int version;
    @ProtoField(id = 3)
    public int itemType;
    @ProtoField(id = 4)
    public boolean userMarked;
    @ProtoField(id = 5)
    public String structQuestionModel;
    @ProtoField(id = 6)
    public Model_Practice$PracticeItemCorrects corrects;
}
