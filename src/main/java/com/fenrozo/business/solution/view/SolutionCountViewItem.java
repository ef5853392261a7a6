/*
 * Adapter item that carries a single int count. PRESENTER_CREATOR builds a SolutionCountViewHolder
 * for it and reports layout jl through getCount.
 */
package com.fenrozo.business.solution.view;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.solution.detail.SolutionCountViewHolder;

public final class SolutionCountViewItem extends AdapterItem {
    public static final ItemDelegate<SolutionCountViewItem> PRESENTER_CREATOR = new ItemDelegate<SolutionCountViewItem>() {
        @Override
        public View createView(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public BaseViewHolder2<SolutionCountViewItem> createViewHolder(View view) {
            return new SolutionCountViewHolder(view);
        }

        @Override
        public int getCount() {
            return R.layout.jl;
        }
    };
    public final int count;

    public SolutionCountViewItem(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Always returns false, so no two instances, even with equal counts, are treated as the same
     * item when the list compares them.
     */
    @Override
    public boolean isItemSame(Object obj) {
        return false;
    }
}
