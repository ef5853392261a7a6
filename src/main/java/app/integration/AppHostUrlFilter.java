/*
 * Decides for each URL whether it needs device-id handling. It returns true only when the URL
 * contains the app host string and none of three excluded service paths, all matched
 * case-sensitively.
 */
package app.integration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AppHostUrlFilter
    extends Lambda
    implements Function1 {
  @Override
  public Object invoke(Object urlParam) {
    String url = (String) urlParam;
    boolean shouldHandle =
        StringsKt.contains(url, "quizhelper.example", false) &&
            !StringsKt.contains(url, "/service/2/device_register/", false)
            &&
            !StringsKt.contains(url, "/service/2/app_log/", false)
            &&
            !StringsKt.contains(url, "/service/2/log_settings/", false);

    return shouldHandle;
  }

  public AppHostUrlFilter() {
    // Arity 1 for the Kotlin Lambda base, matching the single URL argument.
    super(1);
  }

  public static final AppHostUrlFilter INSTANCE = new AppHostUrlFilter();
}
