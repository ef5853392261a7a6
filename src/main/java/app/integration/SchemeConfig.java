package app.integration;

import java.util.Arrays;
import java.util.List;

/**
 * URL schemes for the router: the app's own link scheme, and the web schemes whose links the
 * browser interceptor sees.
 */
public final class SchemeConfig {
    public static final SchemeConfig INSTANCE = new SchemeConfig();

    private static final String[] APP_SCHEMES = {"fullmarks2714"};

    private static final List<String> INTERCEPTED_SCHEMES = Arrays.asList("http", "https");

    public String[] getAppSchemes() {
        return APP_SCHEMES;
    }

    public List<String> getInterceptedSchemes() {
        return INTERCEPTED_SCHEMES;
    }
}
