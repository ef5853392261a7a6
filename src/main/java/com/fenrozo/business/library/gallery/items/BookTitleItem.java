/*
 * Adapter item that holds one title string. Its delegate pairs TitleViewHolderCreator with
 * TitleLayoutProvider's layout.
 */
package com.fenrozo.business.library.gallery.items;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

/**
 * Book title item
 */
public final class BookTitleItem extends AdapterItem {
  public static final ItemDelegate<BookTitleItem> PRESENTER_CREATOR =
      ItemDelegate.Companion.factory(TitleViewHolderCreator.INSTANCE, TitleLayoutProvider.INSTANCE);
  public final String title;

  public BookTitleItem(String title) {
    this.title = title;
  }

  @Override
  public boolean isItemSame(Object other) {
    // Both comparison methods return false for any argument, so no two title items ever count as
    // the same item or content.
    return false;
  }

  @Override
  public boolean isContentSame(Object other) {
    return false;
  }

  public final String getTitle() {
    return title;
  }
}
