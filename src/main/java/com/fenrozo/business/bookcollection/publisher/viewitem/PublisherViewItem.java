/*
 * Defines a list row that carries a title and a no-argument callback, together with the
 * ItemDelegate that pairs it with PublisherViewHolder and the ax layout.
 */
package com.fenrozo.business.bookcollection.publisher.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.bookcollection.publisher.ui.PublisherViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublisherViewItem extends AdapterItem {
    public final String title;
    /**
     * Kept for the view holder; nothing in this class invokes it.
     */
    public final Function0<Unit> onClick;
    public final String getTitle() {
        return this.title;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public PublisherViewItem(String title, Function0<Unit> onClick) {
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public boolean isItemSame(Object other) { return false; }

    /**
     * Same shape as the head item's delegate: createView returns null, and getCount returns the ax
     * layout id instead of a count.
     */
    public static final ItemDelegate<PublisherViewItem> PRESENTER_CREATOR = new ItemDelegate<PublisherViewItem>() {
        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<PublisherViewItem> createViewHolder(View view) {
            return new PublisherViewHolder(view);
        }

        @Override
        public int getCount() {
            return R.layout.ax;
        }
    };
}
