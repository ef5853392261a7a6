package com.fenrozo.business.library.gallery.items;

import android.view.View;

import app.popular.gallery.holder.BookTitleViewHolder;

import l2.v.b.l;
import l2.v.c.k;

/**
 * Creates the view holder of a {@link BookTitleItem} from its view.
 */
public final class TitleViewHolderCreator extends k implements l {
  public static final TitleViewHolderCreator INSTANCE = new TitleViewHolderCreator();

  @Override
  public Object a(Object item) {
    // The argument must be a View, or the cast throws ClassCastException. The view is wrapped in a
    // new holder on every call.
    View view = (View) item;
    return new BookTitleViewHolder(view);
  }

  public TitleViewHolderCreator() {
    super(1);
  }
}
