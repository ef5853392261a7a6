package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Quiz on a knowledge point: how often it was done and the best correct ratio (negative when never
 * done).
 */
public final class PB_Learning_In$KnowledgeQuizModule implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long pointId;
    @e(id = 2)
    public int practicedTimes;
    @e(id = 3)
    public int correctRatio;
}
