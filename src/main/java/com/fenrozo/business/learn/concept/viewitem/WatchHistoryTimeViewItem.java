/*
 * Carries a watch time and a finished flag for one list row, drawn with R.layout.e7 through
 * WatchHistoryTimeViewHolder; no two rows are ever treated as the same item.
 */
package com.fenrozo.business.learn.concept.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.concept.home.WatchHistoryTimeViewHolder;

public final class WatchHistoryTimeViewItem extends AdapterItem {
    /**
     * getCount returns the layout resource id, and createViewHolder wraps the view in a new
     * WatchHistoryTimeViewHolder.
     */
    public static final ItemDelegate<WatchHistoryTimeViewItem> PRESENTER_CREATOR = new ItemDelegate<WatchHistoryTimeViewItem>() {
        @Override
        public int getCount() {
            return R.layout.e7;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<WatchHistoryTimeViewItem> createViewHolder(View view) {
            return new WatchHistoryTimeViewHolder(view);
        }
    };
    public final boolean finished;
    public final long watchTime;

    @Override
    public boolean isItemSame(Object obj) {
        // Always false, even when compared with itself, so no row is ever matched as the same
        // item.
        return false;
    }

    public WatchHistoryTimeViewItem(long watchTime, boolean finished) {
        this.watchTime = watchTime;
        this.finished = finished;
    }

    public final boolean getFinished() {
        return this.finished;
    }

    public final long getWatchTime() {
        return this.watchTime;
    }
}
