package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A chapter of a practice book: its catalog id, name, how often it was practised and the best
 * correct ratio (negative when never done).
 */
public final class Model_Practice$PracticeChapter implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int catalogId;
    @e(id = 2)
    public String name;
    @e(id = 3)
    public int practicedTimes;
    @e(id = 4)
    public int correctRatio;
}
