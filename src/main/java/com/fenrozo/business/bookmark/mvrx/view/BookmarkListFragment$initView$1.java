/*
 * Linear paging layout manager bound to one BookmarkListFragment; canLoadMore reads the fragment's
 * hasMore flag on each call, so paging follows that flag as it changes.
 */
package com.fenrozo.business.bookmark.mvrx.view;

import android.content.Context;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;

import bookmark.list.BookmarkListFragment;

public final class BookmarkListFragment$initView$1 extends PagingLinearLayoutManager {
  public BookmarkListFragment$initView$1(
    BookmarkListFragment fragment, Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    this.fragment = fragment;
  }

  @Override
  public boolean canLoadMore() {
    return this.fragment.hasMore;
  }
  public final BookmarkListFragment fragment;
}
