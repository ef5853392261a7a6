package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The LinearLayoutManager of paging lists: {@link #canLoadMore()} tells the
 * {@link PagingRecyclerView} whether it may ask for the next page at the bottom end.
 */
public class PagingLinearLayoutManager extends LinearLayoutManager {

    public PagingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Each set bit of defaultsMask replaces the matching argument by its default: 2 orientation
     * (vertical), 4 reverseLayout (false).
     */
    public PagingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? RecyclerView.VERTICAL : orientation, (defaultsMask & 4) == 0 && reverseLayout);
    }

    /** Whether the list may ask for the next page at its bottom end. */
    public boolean canLoadMore() {
        return true;
    }
}
