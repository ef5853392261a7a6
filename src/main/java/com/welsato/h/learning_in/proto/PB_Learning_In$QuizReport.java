package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Learning_In$QuizReport implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long quizCount;
    @ProtoField(id = 2)
    public long quizCountAvg;
    /**
     * The only double here. The counts beside it are whole longs.
     */
    @ProtoField(id = 3)
    public double correctRateAvg;
}
