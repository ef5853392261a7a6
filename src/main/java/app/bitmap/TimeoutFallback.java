/*
 * Fallback source for BlurDetector's one-second timeout; it emits false, so a check that runs too
 * long counts as not blurry.
 */
package app.bitmap;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class TimeoutFallback<T> implements ObservableSource<Boolean> {
   public static final TimeoutFallback INSTANCE = new TimeoutFallback<>();

   @Override
   public final void subscribe(Observer<? super Boolean> observer) {
      observer.onNext(Boolean.valueOf(false));
   }
}
