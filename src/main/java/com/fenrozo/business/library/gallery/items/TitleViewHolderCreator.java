/*
 * Builds a BookTitleViewHolder from the view given to invoke. It is the view-holder half of
 * BookTitleItem's delegate, and TitleLayoutProvider supplies the layout half.
 */
package com.fenrozo.business.library.gallery.items;

import android.view.View;

import app.popular.gallery.holder.BookTitleViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the view holder of a {@link BookTitleItem} from its view.
 */
public final class TitleViewHolderCreator extends Lambda implements Function1 {
  public static final TitleViewHolderCreator INSTANCE = new TitleViewHolderCreator();

  @Override
  public Object invoke(Object item) {
    // Any argument that is not a View throws ClassCastException here.
    View view = (View) item;
    return new BookTitleViewHolder(view);
  }

  public TitleViewHolderCreator() {
    super(1);
  }
}
