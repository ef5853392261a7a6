/*
 * Supplies the layout resource for BookViewItem as a zero-argument Kotlin function, and
 * BookViewItem's delegate factory pairs it with BookViewHolderCreator.
 */
package com.fenrozo.business.library.gallery.items;

import app.homework.solve.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the layout of a {@link BookViewItem}.
 */
public final class BookLayoutProvider extends Lambda implements Function0 {
  public static final BookLayoutProvider INSTANCE = new BookLayoutProvider();

  public BookLayoutProvider() {
    // The super call declares an arity of zero, which matches Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    return R.layout.ew;
  }
}
