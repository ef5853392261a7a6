/*
 * Scores the quality of a bitmap through the algorithm service. It is gated by a client algorithm
 * status, read lazily from A/B settings, and by whether a dynamic feature is installed.
 * checkQuality runs the start callback, passes (score, installed, enabled) to the completion
 * handler once, and returns the score. When the status is neither 1 nor 2, the check is skipped
 * with score 1.0. When the feature is missing, an install is started and 1.0 is returned.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.dynamicfeature.DynamicFeatureManager;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.algorithm.IAlgorithmService;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class PhotoQualityChecker {
   public static final KProperty[] propertyDelegates;
   public static final PhotoQualityChecker INSTANCE;
   public static final String installHint;
   public static final Lazy algStatusLazy$delegate;

   static {
      KProperty[] properties = new KProperty[1];
      // Kotlin property metadata for the lazily delegated algStatus property; getAlgStatus reads
      // slot 0 of this array.
      PropertyReference1Impl algStatusRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhotoQualityChecker.class), "algStatus", "getAlgStatus()I");
      Reflection.property1(algStatusRef);
      properties[0] = algStatusRef;
      propertyDelegates = properties;
      INSTANCE = new PhotoQualityChecker();
      // This one feature name is used both for the installed check and for the install request.
      installHint = EventReporter.getString(R.string.iq);
      // The status is read from settings only on first access and is then cached in this static
      // lazy value.
      algStatusLazy$delegate = LazyKt.lazy(AlgStatusProvider.INSTANCE);
   }

   public final float checkQuality(Bitmap image, int type, double factor, Function0<Unit> reestablishSubmitUUID,
         Function3<? super Float, ? super Boolean, ? super Boolean, Unit> completeHandler) {
      // Called first and unconditionally, so the caller's start mark comes before every outcome.
      reestablishSubmitUUID.invoke();
      // Only status values 1 and 2 enable the check; any other value skips it.
      boolean checkDisabled = getAlgStatus() != 1 && getAlgStatus() != 2;
      float score = 1.0F;
      Float reportedScore;
      Boolean installed;
      Boolean checkEnabled;
      if (checkDisabled) {
         reportedScore = 1.0F;
         installed = false;
         checkEnabled = false;
      } else {
         String featureName = installHint;
         if (!DynamicFeatureManager.INSTANCE.isInstalled(featureName)) {
            // Reports score 1.0, not installed and check enabled, then returns early so the
            // handler is not called a second time at the end.
            completeHandler.invoke(1.0F, false, true);
            String feature = installHint;
            LogBuilder.logConcat("install ", feature, "submit-Search");
            // The install runs without waiting: its outcome is only logged, and this call returns
            // 1.0 without scoring the image.
            DynamicFeatureManager.INSTANCE.installFeature(feature, new InstallResultLogger(feature));
            return score;
         }
         // This is the only path that calls the service; the returned score replaces the default
         // 1.0.
         score = ServiceRegistry.getService(IAlgorithmService.class).blurScore(image, type, factor);
         Logger.d("submit-Search", "photo quality score is " + score);
         reportedScore = score;
         installed = true;
         checkEnabled = true;
      }
      completeHandler.invoke(reportedScore, installed, checkEnabled);
      return score;
   }

   public final int getAlgStatus() {
      Lazy lazy = algStatusLazy$delegate;
      KProperty property = propertyDelegates[0];
      return ((Number) lazy.getValue()).intValue();
   }
}
