/*
 * Builds a BookViewHolder from the view passed to invoke. It is the view-holder half of
 * BookViewItem's delegate, and BookLayoutProvider supplies the layout half.
 */
package com.fenrozo.business.library.gallery.items;

import android.view.View;

import app.popular.gallery.holder.BookViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the view holder of a {@link BookViewItem} from its view.
 */
public final class BookViewHolderCreator extends Lambda implements Function1 {
  public static final BookViewHolderCreator INSTANCE = new BookViewHolderCreator();

  @Override
  public Object invoke(Object item) {
    // The argument must be a View; any other type throws ClassCastException.
    View view = (View) item;
    return new BookViewHolder(view);
  }

  public BookViewHolderCreator() {
    super(1);
  }
}
