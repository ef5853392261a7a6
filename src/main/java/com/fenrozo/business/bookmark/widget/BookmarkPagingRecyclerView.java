/*
 * Paging RecyclerView whose load-more footer is a PagingSpacingHolder built with a configurable
 * end-of-list tip.
 */
package com.fenrozo.business.bookmark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.feed.loadmore.LoadMoreHolder;
import app.feed.paging.holder.PagingSpacingHolder;

public final class BookmarkPagingRecyclerView extends PagingRecyclerView {
  /**
   * Read only when createLoadMoreHolder runs, so set it before the footer holder is created; later
   * changes do not reach an existing holder.
   */
  public String noMoreDataTip;

  public final String getNoMoreDataTip() {
    return this.noMoreDataTip;
  }

  public final void setNoMoreDataTip(String tip) {
    this.noMoreDataTip = tip;
  }

  public BookmarkPagingRecyclerView(Context context) {
    super(context);
  }

  public BookmarkPagingRecyclerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public BookmarkPagingRecyclerView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }

  @Override
  public LoadMoreHolder createLoadMoreHolder(LayoutInflater inflater, ViewGroup container, int type, PagingRecyclerView.OnPagingListener loadMoreProgressListener) {
    // Inflated with attachToRoot false because the RecyclerView adds the view itself; the
    // container only supplies layout params.
    return new PagingSpacingHolder(
      inflater.inflate(R.layout.cm, container, false),
            type,
      this,
      loadMoreProgressListener,
      this.noMoreDataTip
    );
  }
}
