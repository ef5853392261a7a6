/*
 * A list row model for a single video with click and selection callbacks. Identity requires both
 * equals on the whole object and an equal lastWatchAt on the wrapped videos. Any same-type
 * replacement yields a non-null change payload. PRESENTER_CREATOR pairs the row's layout id with
 * SearchVideoSubViewHolder.
 */
package com.fenrozo.business.search.item;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import app.search.book.SearchVideoSubViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchVideoSubViewItem extends AdapterItem {
    public final PB_Learning_In$ObdaLia video;

    public final PB_Learning_In$ObdaLia getVideo() {
        return this.video;
    }

    public final Function1<Boolean, Unit> onSelected;

    public final Function1<Boolean, Unit> getOnSelected() {
        return this.onSelected;
    }

    public final Function0<Unit> onClick;

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public Object getChangePayload(AdapterItem newItem) {
        // The payload is a new empty Object for a SearchVideoSubViewItem and null for anything
        // else, so only its presence matters.
        SearchVideoSubViewItem sameTypeItem = (SearchVideoSubViewItem) (!(newItem instanceof SearchVideoSubViewItem) ? null : newItem);
        Object payload;
        if (sameTypeItem != null) {
            payload = new Object();
        } else {
            payload = null;
        }

        return payload;
    }

    @Override
    public boolean isItemSame(Object otherItem) {
        Object candidate = !(otherItem instanceof SearchVideoSubViewItem) ? null : otherItem;
        boolean same;
        SearchVideoSubViewItem other;
        if (candidate != null) {
            other = (SearchVideoSubViewItem) candidate;
            // Both checks must pass. If equals holds but lastWatchAt differs, for example 100
            // against 250, the rows are not the same item. For the same object the second check
            // trivially holds.
            if (Intrinsics.areEqual(other, this) && other.video.lastWatchAt == this.video.lastWatchAt) {
                same = true;
                return same;
            }
        }

        same = false;
        return same;
    }

    public SearchVideoSubViewItem(PB_Learning_In$ObdaLia video, Function0<Unit> onClick,
                                  Function1<? super Boolean, Unit> onSelected) {
        // The video must be non-null, because isItemSame reads its lastWatchAt field.
        this.video = video;
        this.onClick = onClick;
        this.onSelected = (Function1<Boolean, Unit>) onSelected;
    }

    public static final ItemDelegate<SearchVideoSubViewItem> PRESENTER_CREATOR = new ItemDelegate<SearchVideoSubViewItem>() {
        @Override
        public int getCount() {
            // Returns the layout resource id for this row type, despite the method's name.
            return R.layout.dd;
        }

        @Override
        public BaseViewHolder2<SearchVideoSubViewItem> createViewHolder(View view) {
            return new SearchVideoSubViewHolder(view);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };

}
