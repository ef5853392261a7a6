package com.fenrozo.business.library.gallery.items;

import app.homework.solve.R;

import l2.v.b.a;
import l2.v.c.k;

/**
 * Provides the layout of a {@link BookViewItem}.
 */
public final class BookLayoutProvider extends k implements a {
  public static final BookLayoutProvider INSTANCE = new BookLayoutProvider();

  public BookLayoutProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    // The layout id is boxed to Integer because invoke returns Object.
    return R.layout.ew;
  }
}
