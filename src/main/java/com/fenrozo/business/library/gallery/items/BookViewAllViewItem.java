/*
 * Adapter item for a view-all entry that holds an expanded flag and a click callback. Its delegate
 * builds a BookViewAllViewHolder on the layout from ViewAllLayoutProvider.
 */
package com.fenrozo.business.library.gallery.items;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Book View All item
 */
public final class BookViewAllViewItem extends AdapterItem {
  public static final ItemDelegate<BookViewAllViewItem> PRESENTER_CREATOR =
      ItemDelegate.Companion.factory(ViewAllViewHolderCreator.INSTANCE, ViewAllLayoutProvider.INSTANCE);
  public final boolean expanded;
  public final Function0<Unit> onViewAllClick;

  /**
   * @param onViewAllClick On view all clicked
   */
  public BookViewAllViewItem(boolean expanded, Function0<Unit> onViewAllClick) {
    this.expanded = expanded;
    this.onViewAllClick = onViewAllClick;
  }

  @Override
  public boolean isItemSame(Object other) {
    // Returns false for every argument, so no other item counts as this same item.
    return false;
  }

  @Override
  public boolean isContentSame(Object other) {
    // Returns false for every argument, so the content always counts as changed, whatever the
    // expanded flag is.
    return false;
  }

  public final Function0<Unit> getOnViewAllClick() {
    return onViewAllClick;
  }

  public final boolean getExpanded() {
    return expanded;
  }
}
