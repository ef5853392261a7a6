/*
 * Runs a blur check on a bitmap as an RxJava Observable that emits one Boolean, true when the
 * image is judged blurry. The work happens in BlurCheckSource.subscribe, which calls
 * PhotoQualityChecker synchronously with two callbacks. The first marks the start on the shared
 * SubmitMonitor. The second stores the score and flags on that monitor and reports a tracking
 * event. If no value arrives within one second, the timeout switches to TimeoutFallback, which
 * emits false.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.camera.tracking.SubmitMonitor;
import app.search2.ImageSource;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class BlurDetector {
   public final Observable<Boolean> detectBlur(Bitmap image) {
      SubmitMonitor monitor = SubmitMonitor.Companion.get();
      // The SubmitMonitor is fetched once, on the calling thread, and passed in, so both callbacks
      // write to the same instance.
      return Observable.create(new BlurCheckSource(image, monitor)).timeout(1000L, TimeUnit.MILLISECONDS, TimeoutFallback.INSTANCE);
   }

   public static final class BlurCheckSource implements ObservableOnSubscribe<Boolean> {
      public final Bitmap image;
      public final SubmitMonitor monitor;

      public BlurCheckSource(Bitmap image, SubmitMonitor monitor) {
         this.image = image;
         this.monitor = monitor;
      }

      @Override
      public final void subscribe(ObservableEmitter<Boolean> emitter) {
         // checkQuality invokes this first, before its status check, so the start mark comes
         // before any result callback.
         final class MarkBlurStart extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               monitor.markBlurStart();
               return Unit.INSTANCE;
            }

            public MarkBlurStart() {
               super(0);
            }
         }
         final class BlurResultHandler extends Lambda implements Function3 {
            @Override
            public Object invoke(Object o1, Object o2, Object o3) {
               // Argument order follows checkQuality's call: the score, whether the feature is
               // installed, and whether the check is enabled.
               float score = ((Number) o1).floatValue();
               boolean installed = (Boolean) o2;
               boolean checkEnabled = (Boolean) o3;
               SubmitMonitor submitMonitor = monitor;
               submitMonitor.checkResult = score;
               submitMonitor.hasResult = installed;
               submitMonitor.blurEndTime = System.currentTimeMillis();
               submitMonitor.enabled = checkEnabled;
               // The event is reported only when both timestamps are positive; blurEndTime was
               // just set, so in effect this requires that the start was recorded.
               if (submitMonitor.blurEndTime > 0L && submitMonitor.blurStartTime > 0L) {
                  TrackEvent event = TrackEvent.create("homework_photo_vague_detect");
                  event.putLong("duration", submitMonitor.blurEndTime - submitMonitor.blurStartTime);
                  event.putString("request_id", submitMonitor.requestId);
                  // Gallery photos are reported as type 2 and every other source as type 1.
                  event.putInt("type", submitMonitor.photoSource == ImageSource.GALLERY ? 2 : 1);
                  event.putFloat("check_result", submitMonitor.checkResult);
                  event.putBoolean("is_installed", submitMonitor.hasResult);
                  event.putBoolean("enable_check_blur", submitMonitor.enabled);
                  event.putString("search_type", submitMonitor.searchType);
                  WeakReference<TrackHandler> listenerRef = submitMonitor.listenerRef;
                  // The handler is held weakly; if it has been collected, null is passed to the
                  // reporter.
                  EventReporter.report(listenerRef != null ? listenerRef.get() : null, event);
               }
               return Unit.INSTANCE;
            }

            public BlurResultHandler() {
               super(3);
            }
         }
         // This call is synchronous and uses type 1 and factor 1.0; it returns 1.0 when the check
         // is disabled or the feature is not yet installed.
         float score = PhotoQualityChecker.INSTANCE.checkQuality(image, 1, 1.0, new MarkBlurStart(), new BlurResultHandler());
         // A score counts as blurry only in the range [0, 0.45): for example 0.3 gives true, while
         // 0.45, the default 1.0 or any negative score gives false.
         Boolean blurry = score >= 0 && score < 0.45 ? Boolean.valueOf(true) : Boolean.valueOf(false);
         emitter.onNext(blurry);
         emitter.onComplete();
      }
   }
}
