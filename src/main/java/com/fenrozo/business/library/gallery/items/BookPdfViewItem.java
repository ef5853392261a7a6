package com.fenrozo.business.library.gallery.items;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import l2.o;
import l2.v.b.a;

/**
 * Book PDF item
 */
public final class BookPdfViewItem extends AdapterItem {
  /**
   * Pairs the view holder factory with the layout provider used to render this item.
   */
  public static final ItemDelegate<BookPdfViewItem> PRESENTER_CREATOR =
      ItemDelegate.Companion.factory(PdfViewHolderCreator.INSTANCE, PdfLayoutProvider.INSTANCE);
  public final int pageCount;
  public final a<o> onPdfClick;

  public BookPdfViewItem(int pageCount, a<o> onPdfClick) {
    this.pageCount = pageCount;
    this.onPdfClick = onPdfClick;
  }

  /**
   * Both checks always return false, so no two PDF items ever compare as the same.
   */
  @Override
  public boolean isItemSame(Object other) {
    return false;
  }

  @Override
  public boolean isContentSame(Object other) {
    return false;
  }

  public final int getPageCount() {
    return pageCount;
  }

  public final a<o> getOnPdfClick() {
    return onPdfClick;
  }
}
