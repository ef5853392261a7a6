/*
 * Zero-argument Kotlin function that, when invoked, sends null to the wrapped ValueCallback,
 * skipping that step if the callback is null, and returns Unit.
 */
package app.thirdlogin.web;

import android.webkit.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiveNullAction extends Lambda implements Function0 {
   public final ValueCallback callback;

   public ReceiveNullAction(ValueCallback callback) {
      super(0);
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      ValueCallback callback = this.callback;
      if (callback != null) {
         callback.onReceiveValue(null);
      }

      return Unit.INSTANCE;
   }
}
