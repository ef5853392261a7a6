/*
 * Header row carrying a title and subtitle, bound by a TitleViewHolder.
 */
package com.fenrozo.business.document.chapter;

import android.view.View;

import app.homework.solve.R;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.document.chapter.TitleViewHolder;

public final class PdfChapterTitleViewItem extends AdapterItem {
  /**
   * Built once in the static initializer below and shared by every instance.
   */
  public static final ItemDelegate<PdfChapterTitleViewItem> PRESENTER_CREATOR;
  public final String title;
  public final String subtitle;

  /**
   * Returns true for any argument, including null or a different item type, so by these checks
   * alone a changed title or subtitle is not reported as a change.
   */
  @Override
  public boolean isItemSame(Object item) {
    return true;
  }

  @Override
  public boolean isContentSame(Object item) {
    return true;
  }

  public final String getSubtitle() {
    return this.subtitle;
  }

  public final String getTitle() {
    return this.title;
  }

  public PdfChapterTitleViewItem(String title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  static {
    // view holder creator and layout id for this item type
    PRESENTER_CREATOR = ItemDelegate.factory.create(
            view -> new TitleViewHolder((View) view),
            () -> R.layout.c_
    );
  }
}
