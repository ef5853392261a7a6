/*
 * Adapter item for one book that carries a cover entity, a title, a subtitle and a click callback.
 * Its delegate joins BookViewHolderCreator and BookLayoutProvider, and those four values are read
 * back through the getters.
 */
package com.fenrozo.business.library.gallery.items;

import app.cover.model.BookCoverEntity;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Book item
 */
public final class BookViewItem extends AdapterItem {
  public static final ItemDelegate<BookViewItem> PRESENTER_CREATOR =
      ItemDelegate.Companion.factory(BookViewHolderCreator.INSTANCE, BookLayoutProvider.INSTANCE);
  /**
   * The cover entity is stored as given, with no copy and no null check.
   */
  public final BookCoverEntity image;
  public final String title;
  public final String subtitle;
  public final Function0<Unit> onClick;

  public BookViewItem(BookCoverEntity image, String title, String subtitle, Function0<Unit> onClick) {
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.onClick = onClick;
  }

  @Override
  public boolean isItemSame(Object other) {
    // Returns false for every argument, so no other item is ever matched as this same book.
    return false;
  }

  @Override
  public boolean isContentSame(Object other) {
    // Returns false for every argument, so the content counts as changed even when the title,
    // subtitle and cover are equal.
    return false;
  }

  public final String getTitle() {
    return title;
  }

  public final BookCoverEntity getImage() {
    return image;
  }

  public final Function0<Unit> getOnClick() {
    return onClick;
  }

  public final String getSubtitle() {
    return subtitle;
  }
}
