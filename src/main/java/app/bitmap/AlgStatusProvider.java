/*
 * Kotlin no-argument function that returns the client algorithm status read from IABSettings;
 * PhotoQualityChecker wraps it in a lazy value so the setting is read only on first access.
 */
package app.bitmap;

import com.fenrozo.commonbusiness.settings.ab.IABSettings;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlgStatusProvider extends Lambda implements Function0 {
   public static final AlgStatusProvider INSTANCE = new AlgStatusProvider();

   @Override
   public Object invoke() {
      return f.b.w.a.b.e.a(IABSettings.class).getClientAlgStatus();
   }

   public AlgStatusProvider() {
      super(0);
   }
}
