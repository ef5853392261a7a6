package com.fenrozo.business.library.gallery.items;

import app.homework.solve.R;

import l2.v.b.a;
import l2.v.c.k;

/**
 * Provides the layout of a {@link BookTitleItem}.
 */
public final class TitleLayoutProvider extends k implements a {
  public static final TitleLayoutProvider INSTANCE = new TitleLayoutProvider();

  public TitleLayoutProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    // The layout id is boxed to Integer because invoke returns Object.
    return R.layout.ey;
  }
}
