package app.core.webx;

/**
 * The type of the app's web containers: the key its plugins are registered under.
 */
public final class WebContainerType {
    private WebContainerType() {
    }
}
