/*
 * A list row model that carries a list of videos and three callbacks: one for a clicked video, one
 * for a selection flag, and one that pairs the flag with a video. It has the same shape as
 * SearchBookAllViewItem but a different element type. A mutable position is set after
 * construction, rows match only when equals holds on the whole object, and PRESENTER_CREATOR pairs
 * the row's layout id with VideoListViewHolder.
 */
package com.fenrozo.business.search.item;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import app.search.book.VideoListViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchVideoAllViewItem extends AdapterItem {
    /**
     * Holds the caller's list reference directly, so later changes to that list show through this
     * row.
     */
    public final List<PB_Learning_In$ObdaLia> videos;
    public final Function1<PB_Learning_In$ObdaLia, Unit> onVideoClick;
    public final Function1<Boolean, Unit> onSelected;
    public final Function2<Boolean, PB_Learning_In$ObdaLia, Unit> onSelectedWithVideo;
    /**
     * Not set by the constructor; it stays 0 until setPosition is called.
     */
    public int position;

    public final void setPosition(int position) {
        this.position = position;
    }

    public final List<PB_Learning_In$ObdaLia> getVideos() {
        return this.videos;
    }

    public final Function1<PB_Learning_In$ObdaLia, Unit> getOnVideoClick() {
        return this.onVideoClick;
    }

    public final Function1<Boolean, Unit> getOnSelected() {

        return this.onSelected;
    }

    public final Function2<Boolean, PB_Learning_In$ObdaLia, Unit> getOnSelectedWithVideo() {
        return this.onSelectedWithVideo;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean isItemSame(Object otherItem) {
        Object sameTypeItem = !(otherItem instanceof SearchVideoAllViewItem) ? null : otherItem;
        boolean same;
        if (sameTypeItem != null) {
            // Compares whole items through equals, not the contents of the videos list.
            same = Intrinsics.areEqual(sameTypeItem, this);
        } else {
            same = false;
        }

        return same;
    }

    public SearchVideoAllViewItem(List<PB_Learning_In$ObdaLia> videos, Function1<? super PB_Learning_In$ObdaLia, Unit> onVideoClick,
                                  Function1<? super Boolean, Unit> onSelected,
                                  Function2<? super Boolean, ? super PB_Learning_In$ObdaLia, Unit> onSelectedWithVideo) {

        this.videos = videos;
        // These casts only narrow the wildcard generic types for storage and do nothing at run
        // time.
        this.onVideoClick = (Function1<PB_Learning_In$ObdaLia, Unit>) onVideoClick;
        this.onSelected = (Function1<Boolean, Unit>) onSelected;
        this.onSelectedWithVideo = (Function2<Boolean, PB_Learning_In$ObdaLia, Unit>) onSelectedWithVideo;
    }

    public static final ItemDelegate<SearchVideoAllViewItem> PRESENTER_CREATOR = new ItemDelegate<SearchVideoAllViewItem>() {
        @Override
        public int getCount() {
            // Returns the layout resource id for this row type, despite the method's name.
            return R.layout.dc;
        }

        @Override
        public BaseViewHolder2<SearchVideoAllViewItem> createViewHolder(View view) {
            return new VideoListViewHolder(view);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };
}
