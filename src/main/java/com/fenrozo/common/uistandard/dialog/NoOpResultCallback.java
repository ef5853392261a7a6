/*
 * A shared two-argument Kotlin function that ignores both arguments and returns Unit, for callers
 * that require a callback but need no action.
 */
package com.fenrozo.common.uistandard.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultCallback extends Lambda implements Function2 {
   public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

   public NoOpResultCallback() {
      super(2);
   }

   @Override
   public Object invoke(Object confirmed, Object text) {
      return Unit.INSTANCE;
   }
}
