/*
 * Builds a BookPdfViewHolder from the view given to invoke. It is the view-holder half of
 * BookPdfViewItem's delegate, and PdfLayoutProvider supplies the layout half.
 */
package com.fenrozo.business.library.gallery.items;

import android.view.View;

import app.popular.gallery.holder.BookPdfViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the view holder of a {@link BookPdfViewItem} from its view.
 */
public final class PdfViewHolderCreator extends Lambda implements Function1 {
  public static final PdfViewHolderCreator INSTANCE = new PdfViewHolderCreator();

  @Override
  public Object invoke(Object item) {
    // Any argument that is not a View throws ClassCastException here.
    View view = (View) item;
    return new BookPdfViewHolder(view);
  }

  public PdfViewHolderCreator() {
    super(1);
  }
}
