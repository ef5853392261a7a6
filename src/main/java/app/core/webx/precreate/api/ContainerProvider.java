package app.core.webx.precreate.api;

import android.content.Context;
import android.webkit.WebView;

import app.core.webx.precreate.request.ContainerRequest;

/**
 * Keeps web views created ahead of use, by container name: open registers a request (and builds
 * the view), createContainer hands a ready view out, handleRenderGone forgets a view whose render
 * process died.
 */
public interface ContainerProvider {
    void open(String name, ContainerRequest request);

    WebView createContainer(Context context, String name);

    boolean handleRenderGone(String name, WebView view, boolean recreate);
}
