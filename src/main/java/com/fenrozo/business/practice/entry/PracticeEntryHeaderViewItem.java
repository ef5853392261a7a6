/*
 * Declares the header row of the practice entry list and its delegate. The delegate supplies the
 * row layout and wraps the inflated view in a PracticeEntryHeaderViewHolder. isItemSame matches
 * any two headers, so a list update treats the header as one unchanging item.
 */
package com.fenrozo.business.practice.entry;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;
import app.practice.entry.PracticeEntryHeaderViewHolder;

/**
 * Header row above the practice subject entries.
 */
public final class PracticeEntryHeaderViewItem extends AdapterItem {
    public static final ItemDelegate<PracticeEntryHeaderViewItem> PRESENTER_CREATOR = new ItemDelegate<PracticeEntryHeaderViewItem>() {
        @Override
        public int getCount() {
            // This returns the header's layout resource, not a count.
            return R.layout.item_practice_entry_header;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<PracticeEntryHeaderViewItem> createViewHolder(View view) {
            return new PracticeEntryHeaderViewHolder(view);
        }
    };

    @Override
    public boolean isItemSame(Object other) {
        return other instanceof PracticeEntryHeaderViewItem;
    }
}
