package com.welsato.h.ssugc.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * The user's square counters: points, answers, best answers in 30 days and answers marked correct.
 */
public final class PB_SSUGC$SSUserUGCData implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int points;
    @ProtoField(id = 2)
    public int myAnswers;
    @ProtoField(id = 3)
    public int bestAnswersSince30Days;
    @ProtoField(id = 4)
    public int receivedCorrectsNumber;
}
