/*
 * Callback given to the dynamic-feature installer; it logs the install outcome for one feature
 * name under the submit-Search tag.
 */
package app.bitmap;

import com.outline.text.builder.LogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InstallResultLogger extends Lambda implements Function2 {
   public final String featureName;

   @Override
   public Object invoke(Object onSuccess, Object cancelled) {
      boolean success = (Boolean) onSuccess;
      boolean wasCancelled = (Boolean) cancelled;
      // The builder text ends with "cancelled=", and the cancelled flag is passed to logAppend as
      // a separate argument.
      LogBuilder.logAppend(new StringBuilder().append(featureName).append(" install result: onSuccess=").append(success)
            .append(", cancelled="), wasCancelled, "submit-Search");
      return Unit.INSTANCE;
   }

   public InstallResultLogger(String featureName) {
      super(2);
      this.featureName = featureName;
   }
}
