package com.welsato.h.ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * The user's square counters: points, answers, best answers in 30 days and answers marked correct.
 */
public final class PB_SSUGC$SSUserUGCData implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int points;
    @e(id = 2)
    public int myAnswers;
    @e(id = 3)
    public int bestAnswersSince30Days;
    @e(id = 4)
    public int receivedCorrectsNumber;
}
