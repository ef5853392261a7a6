/*
 * Adapter item for a book's PDF entry that carries a page count and a click callback. Its delegate
 * builds a BookPdfViewHolder through PdfViewHolderCreator on the layout from PdfLayoutProvider.
 */
package com.fenrozo.business.library.gallery.items;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Book PDF item
 */
public final class BookPdfViewItem extends AdapterItem {
  public static final ItemDelegate<BookPdfViewItem> PRESENTER_CREATOR =
      ItemDelegate.Companion.factory(PdfViewHolderCreator.INSTANCE, PdfLayoutProvider.INSTANCE);
  public final int pageCount;
  public final Function0<Unit> onPdfClick;

  public BookPdfViewItem(int pageCount, Function0<Unit> onPdfClick) {
    this.pageCount = pageCount;
    this.onPdfClick = onPdfClick;
  }

  @Override
  public boolean isItemSame(Object other) {
    // Returns false for every argument, so no other item is ever reported as this same item.
    return false;
  }

  @Override
  public boolean isContentSame(Object other) {
    // Also returns false for every argument, so the content always counts as changed.
    return false;
  }

  public final int getPageCount() {
    return pageCount;
  }

  public final Function0<Unit> getOnPdfClick() {
    return onPdfClick;
  }
}
