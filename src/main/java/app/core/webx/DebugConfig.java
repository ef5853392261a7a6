package app.core.webx;

import android.content.Context;

import app.core.webx.ext.webview.ContainerFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings of the WebX web container: the app context and debug config installed at start-up,
 * and one instance per registered container (by name) with the view plugins that every web view
 * of the container gets.
 */
public final class DebugConfig {
    public static Context appContext;
    public static Config config;
    /** Whether the container's debug lines are logged. */
    public static boolean enabled;

    private static final Map<String, DebugConfig> CONTAINERS = new ConcurrentHashMap<>();

    /** The container name. */
    public final String name;
    /** The classes of the plugins attached to every web view of the container. */
    public final List<Class<? extends WebPlugin>> viewPlugins = new CopyOnWriteArrayList<>();

    private DebugConfig(String name) {
        this.name = name;
    }

    /** The container of that name; it is made on first use. */
    public static DebugConfig get(String name) {
        String key = name == null ? "" : name;
        DebugConfig container = CONTAINERS.get(key);
        if (container == null) {
            container = new DebugConfig(key);
            DebugConfig previous = CONTAINERS.putIfAbsent(key, container);
            if (previous != null) {
                container = previous;
            }
        }
        return container;
    }

    /**
     * Registers the provider's plugins for the container of that name and type: container
     * listeners are attached to the container factory, the other plugins to every web view the
     * container creates. All of them are kept in the type's plugin registry.
     */
    public static void registerPlugin(String name, Class<?> containerType, PluginProvider provider) {
        DebugConfig container = get(name);
        WebPlugin.PluginRegistry registry = WebPlugin.PluginRegistry.get(containerType);
        ContainerFactory factory = ServiceLocator.resolve(container.name).get(ContainerFactory.class);
        for (WebPlugin<?> plugin : provider.createPlugins()) {
            plugin.debugConfig = container;
            registry.extensions.put(plugin);
            if (plugin instanceof Events.ContainerListener) {
                factory.getExtendableContext().addPlugins(plugin);
            } else {
                container.viewPlugins.add(plugin.getClass());
            }
        }
    }

    /** Makes the plugins of a container. */
    public interface PluginProvider {
        List<WebPlugin<?>> createPlugins();
    }

    /** Where the container reports its errors. */
    public interface ErrorListener {
        void onError(String message, Throwable error);
    }

    public static final class Config {
        public boolean debuggable;
        public ErrorListener errorListener;
    }

    public static final class Builder {
        public final Config config = new Config();
    }
}
