package app.gecko.init;

import app.core.webx.DebugConfig;
import app.core.webx.WebPlugin;
import app.webx.container.WebContainerExtension;
import app.webx.intercept.WebViewInterceptExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugins the app registers for its web container type: pre-created containers and request
 * interception.
 */
public final class WebXPluginInit implements DebugConfig.PluginProvider {

    @Override
    public List<WebPlugin<?>> createPlugins() {
        List<WebPlugin<?>> plugins = new ArrayList<>();
        plugins.add(new WebContainerExtension());
        plugins.add(new WebViewInterceptExtension());
        return plugins;
    }
}
