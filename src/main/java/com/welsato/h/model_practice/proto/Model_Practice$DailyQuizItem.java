package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One daily quiz: id, name, grade, how often it was done and the best correct ratio (negative when
 * never done).
 */
public final class Model_Practice$DailyQuizItem implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long dailyQuizId;
    @ProtoField(id = 2)
    public String name;
    @ProtoField(id = 3)
    public int grade;
    @ProtoField(id = 4)
    public int practicedTimes;
    @ProtoField(id = 5)
    public int correctRatio;
}
