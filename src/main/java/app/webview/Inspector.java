package app.webview;

import app.webview.listener.LifeCycleListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches web views and tells its life-cycle listeners.
 */
public final class Inspector {
    public final List<LifeCycleListener> lifeCycleListeners = new CopyOnWriteArrayList<>();
}
