/*
 * Defines a list item that holds only a title, plus the ItemDelegate that pairs it with
 * PublisherHeadViewHolder and the aw layout.
 */
package com.fenrozo.business.bookcollection.publisher.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.bookcollection.publisher.ui.PublisherHeadViewHolder;

public final class PublisherHeadViewItem extends AdapterItem {
    public final String title;
    public final String getTitle() {
        return this.title;
    }

    public PublisherHeadViewItem(String title) {
        this.title = title;
    }

    @Override
    public boolean isItemSame(Object other) {
        // Always false, so no two of these items compare as the same item, even with equal titles.
        return false;
    }

    /**
     * createView builds no view, and getCount returns the aw layout resource rather than a count;
     * the view holder wraps whatever view it is given.
     */
    public static final ItemDelegate<PublisherHeadViewItem> PRESENTER_CREATOR = new ItemDelegate<PublisherHeadViewItem>() {
        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<PublisherHeadViewItem> createViewHolder(View view) {
            return new PublisherHeadViewHolder(view);
        }

        @Override
        public int getCount() {
            return R.layout.aw;
        }
    };
}
