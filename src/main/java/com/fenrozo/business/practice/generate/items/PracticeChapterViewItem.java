/*
 * Pairs one practice chapter from the proto model with the action a tap runs. The delegate
 * supplies the card layout and a PracticeChapterViewHolder. isItemSame tells list updates which
 * cards stay the same.
 */
package com.fenrozo.business.practice.generate.items;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;

import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import practice.mocktest.viewholder.PracticeChapterViewHolder;

/**
 * Card of one practice chapter (name and correct rate); a tap starts its practice.
 */
public final class PracticeChapterViewItem extends AdapterItem {
    public static final ItemDelegate<PracticeChapterViewItem> PRESENTER_CREATOR = new ItemDelegate<PracticeChapterViewItem>() {
        @Override
        public int getCount() {
            return R.layout.h_;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<PracticeChapterViewItem> createViewHolder(View view) {
            return (BaseViewHolder2) new PracticeChapterViewHolder(view);
        }
    };

    /**
     * Held as given; isItemSame compares this reference.
     */
    public final Model_Practice$PracticeChapter chapter;
    public final Function0<Unit> onClick;

    public PracticeChapterViewItem(Model_Practice$PracticeChapter chapter, Function0<Unit> onClick) {
        this.chapter = chapter;
        this.onClick = onClick;
    }

    public final Model_Practice$PracticeChapter getChapter() {
        return this.chapter;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public boolean isItemSame(Object other) {
        // Chapters are compared with ==, so two items match only if they wrap the same chapter
        // object. A chapter rebuilt with equal fields counts as a different card.
        return other instanceof PracticeChapterViewItem && ((PracticeChapterViewItem) other).chapter == this.chapter;
    }
}
