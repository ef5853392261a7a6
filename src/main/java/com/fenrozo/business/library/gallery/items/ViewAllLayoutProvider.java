/*
 * Supplies the layout resource for BookViewAllViewItem as a zero-argument Kotlin function, paired
 * in its delegate with ViewAllViewHolderCreator.
 */
package com.fenrozo.business.library.gallery.items;

import app.homework.solve.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the layout of a {@link BookViewAllViewItem}.
 */
public final class ViewAllLayoutProvider extends Lambda implements Function0 {
  public static final ViewAllLayoutProvider INSTANCE = new ViewAllLayoutProvider();

  public ViewAllLayoutProvider() {
    // Arity zero matches Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    return R.layout.ez;
  }
}
