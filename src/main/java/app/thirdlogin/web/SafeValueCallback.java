/*
 * Forwards each value to the delegate ValueCallback, logging instead of propagating any Exception
 * the delegate throws; Errors are not caught.
 */
package app.thirdlogin.web;

import android.webkit.ValueCallback;

import com.bytedance.common.utility.Logger;

public final class SafeValueCallback<T> implements ValueCallback<T> {
   public final ValueCallback<T> delegate;

   public SafeValueCallback(ValueCallback<T> delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onReceiveValue(T value) {
      try {
         this.delegate.onReceiveValue(value);
      } catch (Exception e) {
         Logger.e("SafeValueCallback", "onReceiveValue error", e);
      }

   }
}
