package app.web.context;

/**
 * The web page a JS bridge call came from.
 */
public final class WebPageInfo {
    private final String url;

    public WebPageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
