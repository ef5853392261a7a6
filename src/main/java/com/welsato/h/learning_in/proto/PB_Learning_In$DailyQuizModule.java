package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Daily quiz module: the quiz id, its date (seconds), how often it was done and the best correct
 * ratio (negative when never done).
 */
public final class PB_Learning_In$DailyQuizModule implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long dailyQuizId;
    @ProtoField(id = 2)
    public long date;
    @ProtoField(id = 3)
    public int practicedTimes;
    @ProtoField(id = 4)
    public int correctRatio;
}
