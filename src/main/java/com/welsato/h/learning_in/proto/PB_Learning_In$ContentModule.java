package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One module of the learning tab; moduleType says which of its parts is set.
 */
public final class PB_Learning_In$ContentModule implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int moduleType;
    @ProtoField(id = 2)
    public PB_Learning_In$BannerModule banner;
    @ProtoField(id = 3)
    public PB_Learning_In$DailyQuizModule dailyQuiz;
    @ProtoField(id = 4)
    public PB_Learning_In$ChapterQuizModule chapterQuiz;
    @ProtoField(id = 5)
    public PB_Learning_In$ObdaLiaModule obdaLia;
}
