package app.core.webx.precreate;

import app.core.webx.precreate.api.ContainerProvider;

/**
 * Where the pre-created web view provider of the process is kept once the container extension
 * made it.
 */
public final class WebViewRegistry {
    public static volatile ContainerProvider containerProvider;

    private WebViewRegistry() {
    }
}
