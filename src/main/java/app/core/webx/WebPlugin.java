package app.core.webx;

import app.web.kit.base.HostConfig;
import app.web.kit.base.WebHost;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plugin of the web container: attached to one extendable object (its value), it registers
 * hooks in that object's host config and may attach sub-plugins to other objects through the
 * plugin registry. Its hooks run only while it is enabled.
 */
public abstract class WebPlugin<T> {
    /** The host config of the object this plugin is attached to. */
    public HostConfig hostConfig;
    /** The same host config, under the name older plugins use. */
    public HostConfig host;
    /** The same host config, under the name the container plugins use. */
    public HostConfig hookTarget;
    /** The object this plugin is attached to. */
    public T value;
    /** The container this plugin was registered for, or null. */
    public DebugConfig debugConfig;
    /** Switch of the plugin; a disabled plugin's hooks are skipped. */
    public boolean enabled = true;
    /** Whether the plugin is attached to an object. */
    public boolean attached;

    /** Binds the plugin to the object of that host config. */
    @SuppressWarnings("unchecked")
    public void attach(HostConfig config) {
        this.hostConfig = config;
        this.host = config;
        this.hookTarget = config;
        this.value = (T) config.owner;
        this.attached = true;
    }

    public T getValue() {
        return value;
    }

    public T getView() {
        return value;
    }

    public T getWrapper() {
        return value;
    }

    /** Called once the plugin is attached: registers its hooks and sub-plugins. */
    public void register(PluginRegistry registry) {
        registerExtensions(registry);
    }

    public void registerExtensions(PluginRegistry registry) {
        onWebViewCreated(registry);
    }

    public void onWebViewCreated(PluginRegistry registry) {
    }

    /** Whether the dispatcher runs this plugin's hooks. */
    public boolean isEnabled() {
        return enabled();
    }

    public boolean enabled() {
        return enabled;
    }

    /**
     * Attaches plugins to web container objects and keeps the plugins registered through it by
     * class; one registry per container type holds the plugins registered for that type.
     */
    public static class PluginRegistry {
        private static final Map<Class<?>, PluginRegistry> REGISTRIES = new ConcurrentHashMap<>();

        public final Extensions extensions = new Extensions();

        /** The registry of that container type. */
        public static PluginRegistry get(Class<?> containerType) {
            PluginRegistry registry = REGISTRIES.get(containerType);
            if (registry == null) {
                registry = new PluginRegistry();
                PluginRegistry previous = REGISTRIES.putIfAbsent(containerType, registry);
                if (previous != null) {
                    registry = previous;
                }
            }
            return registry;
        }

        /** Attaches the plugin to the target object and keeps it under its class. */
        public void register(WebHost target, WebPlugin<?> plugin) {
            if (target == null || plugin == null) {
                return;
            }
            extensions.put(plugin);
            target.getExtendableContext().addPlugins(plugin);
        }

        public void add(WebHost target, WebPlugin<?> plugin) {
            register(target, plugin);
        }

        public void deps(WebHost target, WebPlugin<?> plugin) {
            register(target, plugin);
        }
    }

    /** The plugins of a registry by class. */
    public static final class Extensions {
        private final Map<Class<?>, WebPlugin<?>> plugins = new ConcurrentHashMap<>();

        public void put(WebPlugin<?> plugin) {
            plugins.put(plugin.getClass(), plugin);
        }

        /** The plugin of that class, or null when none was registered. */
        public <P extends WebPlugin<?>> P get(Class<P> type) {
            return type.cast(plugins.get(type));
        }
    }
}
