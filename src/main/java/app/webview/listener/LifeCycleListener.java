package app.webview.listener;

/**
 * Listens to the life cycle of the web views an inspector watches.
 */
public interface LifeCycleListener {
}
