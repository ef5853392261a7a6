package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.loadmore.FooterSpanSizeLookup;
import app.feed.loadmore.LoadMoreFooterHolder;
import app.feed.loadmore.LoadMoreHolder;
import app.feed.loadmore.LoadMoreScrollListener;
import app.feed.loadmore.PagingWrapperAdapter;
import app.homework.solve.R;

/**
 * A RecyclerView that pages: the adapter it is given is wrapped in a {@link PagingWrapperAdapter}
 * that adds a load-more row at the top (direction 1, off by default) and at the bottom
 * (direction 2). When a scroll comes to rest at an end whose row offers more, that row turns to
 * loading and the {@link OnPagingListener} is asked for the next page; the caller then sets the
 * row to has-more, no-more, error or hidden with the show/hide methods.
 */
public class PagingRecyclerView extends RecyclerView {

    /** Asked for the next page when the list reaches an end that offers more. */
    public interface OnPagingListener {
        /**
         * @param direction 1 for the top (header) row, 2 for the bottom (footer) row
         */
        void onPaging(PagingRecyclerView view, int direction);
    }

    public PagingWrapperAdapter pagingAdapter;
    public LoadMoreScrollListener scrollListener;
    public OnPagingListener pagingListener;
    public boolean headerEnabled;
    public boolean footerEnabled = true;
    private FooterSpanSizeLookup spanLookup;
    private GridLayoutManager.SpanSizeLookup spanInner;

    /** Forwards the wrapper's edge events to the listener, unless the layout manager says no. */
    public final OnPagingListener dispatcher = new OnPagingListener() {
        @Override
        public void onPaging(PagingRecyclerView view, int direction) {
            LayoutManager layoutManager = getLayoutManager();
            if (direction == 2 && layoutManager instanceof PagingLinearLayoutManager
                    && !((PagingLinearLayoutManager) layoutManager).canLoadMore()) {
                // Nothing to load now: the footer offers more again for a later scroll.
                showHasMore(2);
                return;
            }
            if (pagingListener != null) {
                pagingListener.onPaging(view, direction);
            }
        }
    };

    public PagingRecyclerView(Context context) {
        this(context, null);
    }

    public PagingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Wraps the adapter with the load-more rows; a null adapter clears the list. */
    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        if (adapter == null) {
            pagingAdapter = null;
            super.setAdapter(null);
            return;
        }
        pagingAdapter = new PagingWrapperAdapter(getContext(), this, adapter);
        pagingAdapter.hasHeader = headerEnabled;
        pagingAdapter.hasFooter = footerEnabled;
        pagingAdapter.loadMoreListener = dispatcher;
        scrollListener = new LoadMoreScrollListener(pagingAdapter);
        addOnScrollListener(scrollListener);
        super.setAdapter(pagingAdapter);
        applySpanLookup(getLayoutManager());
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanLookup(layout);
    }

    /** In a grid the load-more rows take the whole width. */
    public final void applySpanLookup(LayoutManager layout) {
        if (pagingAdapter != null && layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            if (spanLookup != null && inner == spanLookup) {
                inner = spanInner;
            }
            if (!(inner instanceof FooterSpanSizeLookup)) {
                spanInner = inner;
                spanLookup = new FooterSpanSizeLookup(pagingAdapter, grid.getSpanCount(), inner);
                grid.setSpanSizeLookup(spanLookup);
            }
        }
    }

    public final void setOnPagingListener(OnPagingListener listener) {
        this.pagingListener = listener;
    }

    /** Turns the top and bottom load-more rows on or off. */
    public final void setPagingEnabled(boolean header, boolean footer) {
        this.headerEnabled = header;
        this.footerEnabled = footer;
        if (pagingAdapter != null && (pagingAdapter.hasHeader != header || pagingAdapter.hasFooter != footer)) {
            pagingAdapter.hasHeader = header;
            pagingAdapter.hasFooter = footer;
            pagingAdapter.notifyDataSetChanged();
        }
    }

    /** Puts both ends back to offering more, so the next scroll to an end loads a page. */
    public final void initPaging() {
        showHasMore(1);
        showHasMore(2);
    }

    /** 1 while the top row is shown, else 0: adapter positions minus this give data positions. */
    public final int getHeaderCount() {
        return pagingAdapter != null && pagingAdapter.hasHeader ? 1 : 0;
    }

    public final void showHasMore(int direction) {
        if (pagingAdapter != null) {
            pagingAdapter.setRetryState(direction);
        }
    }

    public final void showLoading(int direction) {
        if (pagingAdapter != null) {
            pagingAdapter.setLoadingState(direction);
        }
    }

    public final void showNoMore(int direction) {
        if (pagingAdapter != null) {
            pagingAdapter.setNoMoreState(direction);
        }
    }

    public final void showError(int direction) {
        if (pagingAdapter != null) {
            pagingAdapter.setErrorState(direction);
        }
    }

    public final void hidePaging(int direction) {
        if (pagingAdapter != null) {
            pagingAdapter.setIdleState(direction);
        }
    }

    public final LoadMoreHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent, int type, OnPagingListener listener) {
        return createLoadMoreHolder(inflater, parent, type, listener);
    }

    public final LoadMoreHolder createFooterHolder(LayoutInflater inflater, ViewGroup parent, int type, OnPagingListener listener) {
        return createLoadMoreHolder(inflater, parent, type, listener);
    }

    /** Builds a load-more row; lists with their own row look override this. */
    public LoadMoreHolder createLoadMoreHolder(LayoutInflater inflater, ViewGroup parent, int type, OnPagingListener listener) {
        return new LoadMoreFooterHolder(inflater.inflate(R.layout.cm, parent, false), type, this, listener);
    }
}
