/*
 * Supplies the layout resource for BookPdfViewItem as a zero-argument Kotlin function, paired in
 * its delegate with PdfViewHolderCreator.
 */
package com.fenrozo.business.library.gallery.items;

import app.homework.solve.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the layout of a {@link BookPdfViewItem}.
 */
public final class PdfLayoutProvider extends Lambda implements Function0 {
  public static final PdfLayoutProvider INSTANCE = new PdfLayoutProvider();

  public PdfLayoutProvider() {
    // Arity zero matches Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    return R.layout.ex;
  }
}
