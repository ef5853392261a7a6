/*
 * Declares a filler row that carries no data. Its delegate supplies the
 * item_practice_board_select_bottom layout and a PracticeBoardSelectBottomViewHolder.
 */
package com.fenrozo.business.practice.generate.items;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;

import practice.mocktest.viewholder.PracticeBoardSelectBottomViewHolder;

/**
 * Empty row at the end of the board list, keeping the last board clear of the bottom button.
 */
public final class PracticeBoardSelectBottomViewItem extends AdapterItem {
    public static final ItemDelegate<PracticeBoardSelectBottomViewItem> PRESENTER_CREATOR = new ItemDelegate<PracticeBoardSelectBottomViewItem>() {
        @Override
        public int getCount() {
            return R.layout.item_practice_board_select_bottom;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<PracticeBoardSelectBottomViewItem> createViewHolder(View view) {
            return (BaseViewHolder2) new PracticeBoardSelectBottomViewHolder(view);
        }
    };

    @Override
    public boolean isItemSame(Object other) {
        // Any two bottom rows match, so a list update keeps the row in place instead of replacing
        // it.
        return other instanceof PracticeBoardSelectBottomViewItem;
    }
}
