package app.bitmap;

import com.fenrozo.commonbusiness.settings.ab.IABSettings;

import app.settings.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the client algorithm status from the A/B settings. checkQuality enables the quality
 * check only for the values 1 and 2.
 */
public final class AlgStatusProvider extends Lambda implements Function0 {
   public static final AlgStatusProvider INSTANCE = new AlgStatusProvider();

   @Override
   public Object invoke() {
      return ServiceLocator.get(IABSettings.class).getClientAlgStatus();
   }

   public AlgStatusProvider() {
      super(0);
   }
}
