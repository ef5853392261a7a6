/*
 * Wraps one question thread and its click and impression callbacks as a row in the list of the
 * user's answers. PRESENTER_CREATOR supplies the row layout and builds an AnswerViewHolder for the
 * inflated view. isItemSame matches rows by question id, and isContentSame matches them by thread
 * reference.
 */
package com.fenrozo.business.ugc.me.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;
import app.ugc.me.view.AnswerViewHolder;
import app.ugc.qa.EventParams;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row of the user's answers: one question thread with the user's answer, plus what a tap and an
 * impression report.
 */
public final class AnswerViewItem extends AdapterItem {
    public static final ItemDelegate<AnswerViewItem> PRESENTER_CREATOR = new ItemDelegate<AnswerViewItem>() {
        @Override
        public int getCount() {
            // getCount returns the row's layout resource here, not a number of items.
            return R.layout.item_ugc_answer;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<AnswerViewItem> createViewHolder(View view) {
            // The raw cast lets AnswerViewHolder serve as the BaseViewHolder2 for this item type.
            return (BaseViewHolder2) new AnswerViewHolder(view);
        }
    };

    /**
     * The thread, its question and its id may be null; the comparisons below allow for that.
     */
    public final Model_SSUGC$UgcQuestionThread thread;
    public final Function1<? super EventParams, Unit> onClick;
    public final Function1<? super EventParams, Unit> onShow;

    public AnswerViewItem(Model_SSUGC$UgcQuestionThread thread, Function1<? super EventParams, Unit> onClick, Function1<? super EventParams, Unit> onShow) {
        this.thread = thread;
        this.onClick = onClick;
        this.onShow = onShow;
    }

    public final Model_SSUGC$UgcQuestionThread getThread() {
        return this.thread;
    }

    public final Function1<? super EventParams, Unit> getOnClick() {
        return this.onClick;
    }

    public final Function1<? super EventParams, Unit> getOnShow() {
        return this.onShow;
    }

    /** The same question is the same row. */
    @Override
    public boolean isItemSame(Object other) {
        if (!(other instanceof AnswerViewItem)) {
            return false;
        }
        Model_SSUGC$UgcQuestionThread that = ((AnswerViewItem) other).thread;
        // Two rows match when they hold the same thread object, including both null, or when both
        // threads have questions with equal ids. For example, two fetches of question 42 give two
        // thread objects but one row. Any other null thread or question gives false.
        return that == this.thread || (that != null && this.thread != null && that.question != null && this.thread.question != null
                && that.question.id == this.thread.question.id);
    }

    @Override
    public boolean isContentSame(Object other) {
        // Content is compared by reference, so a refetched thread with unchanged fields still
        // counts as changed content and the row is bound again.
        return other instanceof AnswerViewItem && ((AnswerViewItem) other).thread == this.thread;
    }
}
