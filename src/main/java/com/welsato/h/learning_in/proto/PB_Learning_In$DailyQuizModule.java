package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Daily quiz module: the quiz id, its date (seconds), how often it was done and the best correct
 * ratio (negative when never done).
 */
public final class PB_Learning_In$DailyQuizModule implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long dailyQuizId;
    @e(id = 2)
    public long date;
    @e(id = 3)
    public int practicedTimes;
    @e(id = 4)
    public int correctRatio;
}
