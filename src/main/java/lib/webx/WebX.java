package lib.webx;

import app.core.webx.ServiceLocator;

/**
 * Entry point of the web container for pages: the services of the app's default container.
 */
public final class WebX {
    /** The name of the default container, the one the start-up task registers. */
    public static final String DEFAULT_CONTAINER = "";

    private WebX() {
    }

    public static <T> T getService(Class<T> type) {
        return ServiceLocator.resolve(DEFAULT_CONTAINER).get(type);
    }
}
