/*
 * Builds a BookViewAllViewHolder from the view given to invoke. It is the view-holder half of
 * BookViewAllViewItem's delegate, and ViewAllLayoutProvider supplies the layout half.
 */
package com.fenrozo.business.library.gallery.items;

import android.view.View;

import app.popular.gallery.holder.BookViewAllViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the view holder of a {@link BookViewAllViewItem} from its view.
 */
public final class ViewAllViewHolderCreator extends Lambda implements Function1 {
  public static final ViewAllViewHolderCreator INSTANCE = new ViewAllViewHolderCreator();

  @Override
  public Object invoke(Object item) {
    // Any argument that is not a View throws ClassCastException here.
    View view = (View) item;
    return new BookViewAllViewHolder(view);
  }

  public ViewAllViewHolderCreator() {
    // The super call declares an arity of one, which matches Function1.
    super(1);
  }
}
