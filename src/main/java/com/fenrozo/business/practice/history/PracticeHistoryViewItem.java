/*
 * Holds one past practice, a flag saying whether it came from the daily quiz, and the action a tap
 * runs. The delegate supplies the row layout and a PracticeHistoryViewHolder. Rows are matched by
 * the practice's id.
 */
package com.fenrozo.business.practice.history;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;
import app.practice.history.PracticeHistoryViewHolder;

import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Row of the practice history: one finished practice (a daily quiz one when fromDailyQuiz); a tap
 * opens it.
 */
public final class PracticeHistoryViewItem extends AdapterItem {
    public static final ItemDelegate<PracticeHistoryViewItem> PRESENTER_CREATOR = new ItemDelegate<PracticeHistoryViewItem>() {
        @Override
        public int getCount() {
            return R.layout.item_practice_history;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<PracticeHistoryViewItem> createViewHolder(View view) {
            return (BaseViewHolder2) new PracticeHistoryViewHolder(view);
        }
    };

    public final Model_Practice$Practice practice;
    /**
     * Carried for the holder; isItemSame does not compare it.
     */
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
        // Only practice.id is compared: two rows with id 17 match even if their fromDailyQuiz or
        // onClick differ.
        return other instanceof PracticeHistoryViewItem && ((PracticeHistoryViewItem) other).practice.id == this.practice.id;
    }
}
