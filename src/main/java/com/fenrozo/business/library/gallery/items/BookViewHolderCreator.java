package com.fenrozo.business.library.gallery.items;

import android.view.View;

import app.popular.gallery.holder.BookViewHolder;

import l2.v.b.l;
import l2.v.c.k;

/**
 * Creates the view holder of a {@link BookViewItem} from its view.
 */
public final class BookViewHolderCreator extends k implements l {
  public static final BookViewHolderCreator INSTANCE = new BookViewHolderCreator();

  @Override
  public Object a(Object item) {
    // The cast throws ClassCastException for any argument that is not a View.
    View view = (View) item;
    return new BookViewHolder(view);
  }

  public BookViewHolderCreator() {
    super(1);
  }
}
