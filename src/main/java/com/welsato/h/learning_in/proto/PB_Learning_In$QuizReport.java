/*
 * Quiz statistics: a count and an average count, both held as long, and an average correct rate
 * held as a double.
 */
package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$QuizReport implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long quizCount;
    @e(id = 2)
    public long quizCountAvg;
    @e(id = 3)
    public double correctRateAvg;
}
