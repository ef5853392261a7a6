package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Quiz on a knowledge point: how often it was done and the best correct ratio (negative when never
 * done).
 */
public final class PB_Learning_In$KnowledgeQuizModule implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long pointId;
    @ProtoField(id = 2)
    public int practicedTimes;
    @ProtoField(id = 3)
    public int correctRatio;
}
