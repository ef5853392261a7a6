package app.integration;

public final class AppHostUrlFilter
    extends l2.v.c.k
    implements l2.v.b.l {
  @Override
  public Object a(Object urlParam) {
    String url = (String) urlParam;
    // shouldHandle is true only when the call with "quizhelper.example" is true and the calls with
    // the three /service/2/ paths are all false. Requests on those paths are never held back
    // waiting for a device id.
    boolean shouldHandle =
        l2.b0.e.a((CharSequence) url, (CharSequence) "quizhelper.example", false, 2) &&
            !l2.b0.e.a((CharSequence) url, (CharSequence) "/service/2/device_register/", false, 2)
            &&
            !l2.b0.e.a((CharSequence) url, (CharSequence) "/service/2/app_log/", false, 2)
            &&
            !l2.b0.e.a((CharSequence) url, (CharSequence) "/service/2/log_settings/", false, 2);

    return shouldHandle;
  }

  public AppHostUrlFilter() {
    super(1);
  }

  /**
   * This instance is the one placed in Wait4DidInterceptor.urlFilters.
   */
  public static final AppHostUrlFilter INSTANCE = new AppHostUrlFilter();
}
