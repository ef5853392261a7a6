package app.net.http;

/**
 * Settings of the plain HTTP requests: the user agent and the rule that may rewrite a URL before
 * it is requested.
 */
public final class HttpConfig {
    public static volatile UrlRewriter urlRewriter;
    public static volatile String userAgent;

    private HttpConfig() {
    }

    /** Fills the user agent from the system's when none was set. */
    public static void prepare() {
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent", "");
        }
    }

    /** Rewrites a URL before it is requested. */
    public interface UrlRewriter {
        String rewrite(String url, boolean addCommonParams);
    }
}
