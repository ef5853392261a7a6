package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A chapter of a practice book: its catalog id, name, how often it was practised and the best
 * correct ratio (negative when never done).
 */
public final class Model_Practice$PracticeChapter implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int catalogId;
    @ProtoField(id = 2)
    public String name;
    @ProtoField(id = 3)
    public int practicedTimes;
    @ProtoField(id = 4)
    public int correctRatio;
}
