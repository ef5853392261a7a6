package com.fenrozo.business.practice.history;

import app.feed.presenter.AdapterItem;

import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Row of the practice history: one finished practice (a daily quiz one when fromDailyQuiz); a tap
 * opens it.
 */
public final class PracticeHistoryViewItem extends AdapterItem {
    public final Model_Practice$Practice practice;
    public final boolean fromDailyQuiz;
    public final Function0<Unit> onClick;

    public PracticeHistoryViewItem(Model_Practice$Practice practice, boolean fromDailyQuiz, Function0<Unit> onClick) {
        this.practice = practice;
        this.fromDailyQuiz = fromDailyQuiz;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public boolean isItemSame(Object other) {
        return other instanceof PracticeHistoryViewItem && ((PracticeHistoryViewItem) other).practice.id == this.practice.id;
    }
}
