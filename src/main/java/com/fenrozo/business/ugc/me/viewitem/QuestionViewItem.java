/*
 * Wraps one question thread and its click and impression callbacks as a row in the list of the
 * user's questions. PRESENTER_CREATOR supplies the row layout and builds a QuestionViewHolder for
 * the inflated view. isItemSame keys rows on the question id, and isContentSame treats any new
 * thread object as new content.
 */
package com.fenrozo.business.ugc.me.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;
import app.ugc.me.view.QuestionViewHolder;
import app.ugc.qa.EventParams;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row of the user's questions: one question thread with its answers, plus what a tap and an
 * impression report.
 */
public final class QuestionViewItem extends AdapterItem {
    public static final ItemDelegate<QuestionViewItem> PRESENTER_CREATOR = new ItemDelegate<QuestionViewItem>() {
        @Override
        public int getCount() {
            // getCount gives the layout resource of the row, not a count of items.
            return R.layout.item_ugc_question;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<QuestionViewItem> createViewHolder(View view) {
            // The unchecked raw cast lets QuestionViewHolder be returned as the holder typed for
            // this item.
            return (BaseViewHolder2) new QuestionViewHolder(view);
        }
    };

    /**
     * May be null, as may its question; isItemSame checks both before it reads the id.
     */
    public final Model_SSUGC$UgcQuestionThread thread;
    public final Function1<? super EventParams, Unit> onClick;
    public final Function1<? super EventParams, Unit> onShow;

    public QuestionViewItem(Model_SSUGC$UgcQuestionThread thread, Function1<? super EventParams, Unit> onClick, Function1<? super EventParams, Unit> onShow) {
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
        if (!(other instanceof QuestionViewItem)) {
            return false;
        }
        Model_SSUGC$UgcQuestionThread that = ((QuestionViewItem) other).thread;
        // Rows match when both hold the same thread object, or when both questions exist and their
        // ids are equal. For example, a reloaded thread for question 7 replaces the old row rather
        // than adding one. A null on only one side never matches.
        return that == this.thread || (that != null && this.thread != null && that.question != null && this.thread.question != null
                && that.question.id == this.thread.question.id);
    }

    @Override
    public boolean isContentSame(Object other) {
        // Only the identical thread object counts as the same content; an equal copy still makes
        // the row rebind.
        return other instanceof QuestionViewItem && ((QuestionViewItem) other).thread == this.thread;
    }
}
