package app.web.kit.base;

import app.core.webx.WebPlugin;

import f.b.l0.cache.HookDispatcher;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The extendable context of one web container object: the plugins attached to it and the hooks
 * they registered, by callback name, in the order the dispatcher calls them.
 */
public final class HostConfig {
    public final WebHost owner;
    public final List<WebPlugin<?>> plugins = new CopyOnWriteArrayList<>();
    public final Map<String, List<HookDispatcher.Entry>> hooks = new ConcurrentHashMap<>();
    /** The registry through which the attached plugins add their sub-plugins to other objects. */
    public WebPlugin.PluginRegistry registry = new WebPlugin.PluginRegistry();

    public HostConfig(WebHost owner) {
        this.owner = owner;
    }

    /**
     * Attaches each plugin to the owner: the plugin is bound to this config, then registers its
     * hooks and sub-plugins.
     */
    public void addPlugins(WebPlugin<?>... plugins) {
        for (WebPlugin<?> plugin : plugins) {
            if (plugin == null) {
                continue;
            }
            plugin.attach(this);
            this.plugins.add(plugin);
            plugin.register(registry);
        }
    }

    /** The attached plugin of that class, or null. */
    public <T> T findPlugin(Class<T> type) {
        for (WebPlugin<?> plugin : plugins) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        return null;
    }
}
