package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One daily quiz: id, name, grade, how often it was done and the best correct ratio (negative when
 * never done).
 */
public final class Model_Practice$DailyQuizItem implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long dailyQuizId;
    @e(id = 2)
    public String name;
    @e(id = 3)
    public int grade;
    @e(id = 4)
    public int practicedTimes;
    @e(id = 5)
    public int correctRatio;
}
