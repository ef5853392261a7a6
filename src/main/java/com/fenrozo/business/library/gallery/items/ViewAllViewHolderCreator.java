package com.fenrozo.business.library.gallery.items;

import android.view.View;

import app.popular.gallery.holder.BookViewAllViewHolder;

import l2.v.b.l;
import l2.v.c.k;

/**
 * Creates the view holder of a {@link BookViewAllViewItem} from its view.
 */
public final class ViewAllViewHolderCreator extends k implements l {
  public static final ViewAllViewHolderCreator INSTANCE = new ViewAllViewHolderCreator();

  @Override
  public Object a(Object item) {
    // The argument must be a View, or the cast throws ClassCastException. Each call builds a new
    // holder.
    View view = (View) item;
    return new BookViewAllViewHolder(view);
  }

  public ViewAllViewHolderCreator() {
    super(1);
  }
}
