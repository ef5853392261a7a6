/*
 * Adapter item for one search video row. It holds a PB_Learning_In$ObdaLia record with a click
 * callback and a boolean toggle callback, and PRESENTER_CREATOR tells the list how to build its
 * SearchVideoViewHolder. isItemSame and getChangePayload let the list compare an old item with a
 * new one.
 */
package com.fenrozo.business.search.video;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import app.search.video.SearchVideoViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchVideoViewItem extends AdapterItem {
    /**
     * getCount returns the row layout id, not a number of items, and createView returns null.
     */
    public static final ItemDelegate<SearchVideoViewItem> PRESENTER_CREATOR = new ItemDelegate<SearchVideoViewItem>() {
        @Override
        public int getCount() {
            return R.layout.cz;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<SearchVideoViewItem> createViewHolder(View view) {
            return new SearchVideoViewHolder(view);
        }
    };
    public final PB_Learning_In$ObdaLia obdaLia;
    public final Function0<Unit> onClick;
    public final Function1<Boolean, Unit> onToggle;

    public SearchVideoViewItem(PB_Learning_In$ObdaLia obdaLia, Function0<Unit> onClick, Function1<? super Boolean, Unit> onToggle) {
        this.obdaLia = obdaLia;
        this.onClick = onClick;
        // The cast only narrows the wildcard type; generics are erased at run time, so nothing is
        // checked here.
        this.onToggle = (Function1<Boolean, Unit>) onToggle;
    }

    public final PB_Learning_In$ObdaLia getObdaLia() {
        return this.obdaLia;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final Function1<Boolean, Unit> getOnToggle() {
        return this.onToggle;
    }

    @Override
    public boolean isItemSame(Object obj) {
        if (!(obj instanceof SearchVideoViewItem)) {
            obj = null;
        }
        SearchVideoViewItem searchVideoViewItem = (SearchVideoViewItem) obj;
        // A different type becomes null, so one null check covers both cases. Items match when
        // their records are equal and share lastWatchAt: values of 5 and 5 match, while 5 and 7 do
        // not.
        return searchVideoViewItem != null && Intrinsics.areEqual(searchVideoViewItem.obdaLia, this.obdaLia) && searchVideoViewItem.obdaLia.lastWatchAt == this.obdaLia.lastWatchAt;
    }

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        if (!(adapterItem instanceof SearchVideoViewItem)) {
            adapterItem = null;
        }
        // Any other SearchVideoViewItem gets a fresh Object, so no two payloads are equal; other
        // item types get null.
        if (((SearchVideoViewItem) adapterItem) != null) {
            return new Object();
        }
        return null;
    }
}
