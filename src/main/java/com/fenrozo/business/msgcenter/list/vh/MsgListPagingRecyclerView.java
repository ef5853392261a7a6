/*
 * A paging list whose load-more footer is a `PagingSpacingHolder` inflated from `R.layout.cm`,
 * which carries a settable "no more data" tip.
 */
package com.fenrozo.business.msgcenter.list.vh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.feed.loadmore.LoadMoreHolder;
import app.msgcenter.list.holder.PagingSpacingHolder;
import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class MsgListPagingRecyclerView extends PagingRecyclerView {
    /**
     * May be null if never set; the current value is handed over when `createLoadMoreHolder` runs,
     * so a later change reaches only holders created afterwards.
     */
    public String noMoreDataTip;
    public MsgListPagingRecyclerView(Context context) {
        super(context);
    }
    public MsgListPagingRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public MsgListPagingRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
    public final String getNoMoreDataTip() {
        return this.noMoreDataTip;
    }

    public final void setNoMoreDataTip(String noMoreDataTip) {
        this.noMoreDataTip = noMoreDataTip;
    }

    @Override
    public LoadMoreHolder createLoadMoreHolder(LayoutInflater inflater, ViewGroup viewGroup, int i, PagingRecyclerView.OnPagingListener pagingListener) {
        // Inflates with attachToRoot false: the parent supplies layout params, and the view is
        // left for the RecyclerView to attach.
        return new PagingSpacingHolder(inflater.inflate(R.layout.cm, viewGroup, false), i, this, pagingListener, this.noMoreDataTip);
    }
}
