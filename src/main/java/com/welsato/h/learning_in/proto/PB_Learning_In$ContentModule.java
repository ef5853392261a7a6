package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One module of the learning tab; moduleType says which of its parts is set.
 */
public final class PB_Learning_In$ContentModule implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int moduleType;
    @e(id = 2)
    public PB_Learning_In$BannerModule banner;
    @e(id = 3)
    public PB_Learning_In$DailyQuizModule dailyQuiz;
    @e(id = 4)
    public PB_Learning_In$ChapterQuizModule chapterQuiz;
    @e(id = 5)
    public PB_Learning_In$ObdaLiaModule obdaLia;
}
