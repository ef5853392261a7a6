package app.core.webx.precreate.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.core.webx.precreate.api.ContainerProvider;
import app.core.webx.precreate.request.ContainerRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one ready web view per container name. A preload request builds it on the main thread
 * right away; after a view is handed out (or its render process died) the next one is built again
 * for preload requests, so a ready view is there for the next page.
 */
public class DefaultContainerProvider implements ContainerProvider {
    public final Context context;
    public final Map<String, ContainerRequest> requests = new ConcurrentHashMap<>();
    public final Map<String, WebView> readyViews = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DefaultContainerProvider(Context context) {
        this.context = context;
    }

    @Override
    public void open(String name, ContainerRequest request) {
        if (name == null || request == null) {
            return;
        }
        requests.put(name, request);
        if (request.preload) {
            prepare(name);
        }
    }

    @Override
    public WebView createContainer(Context context, String name) {
        WebView view = name != null ? readyViews.remove(name) : null;
        if (view != null) {
            prepare(name);
        }
        return view;
    }

    @Override
    public boolean handleRenderGone(String name, WebView view, boolean recreate) {
        if (name == null || view == null || readyViews.get(name) != view) {
            return false;
        }
        readyViews.remove(name);
        prepare(name);
        return true;
    }

    /** Builds the ready view of a preload request on the main thread, if none is ready. */
    private void prepare(final String name) {
        final ContainerRequest request = requests.get(name);
        if (request == null || !request.preload || request.creator == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (readyViews.containsKey(name)) {
                    return;
                }
                WebView view = request.creator.create(context, true);
                if (view != null) {
                    readyViews.put(name, view);
                }
            }
        });
    }
}
