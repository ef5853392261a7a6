package app.sdk.stability.hook;

import android.app.Application;

import app.core.fix.hook.framework.Plugin;
import app.sdk.stability.hook.event.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * The stability hooks: a set of plugins, each fixing one framework crash or ANR by hooking it.
 * {@link #init} makes the process-wide instance and {@link #start()} initialises and starts every
 * plugin, in the order added; a plugin that fails is skipped.
 */
public final class Godzilla {
    public static volatile Godzilla instance;

    public final Application application;
    public final List<Plugin> plugins;
    public final EventListener listener;
    public final Object config;

    public Godzilla(Application application, List<Plugin> plugins, EventListener listener, Object config, Object unused1, Object unused2) {
        this.application = application;
        this.plugins = plugins != null ? plugins : new ArrayList<>();
        this.listener = listener;
        this.config = config;
    }

    /** Makes godzilla the process-wide instance (the first one wins) and returns the instance. */
    public static synchronized Godzilla init(Godzilla godzilla) {
        if (instance == null) {
            instance = godzilla;
        }
        return instance;
    }

    public void start() {
        for (Plugin plugin : plugins) {
            try {
                plugin.init(application);
                plugin.start();
            } catch (Throwable ignored) {
                // A hook that cannot be installed leaves the others in place.
            }
        }
    }

    /** Tells the listener, if any, of event. */
    public void report(EventType event) {
        EventListener current = listener;
        if (current != null) {
            current.onEvent(event);
        }
    }

    /** Told of the hooks' events. */
    public interface EventListener {
        void onEvent(EventType event);
    }

    /** Collects the plugins for a new instance. */
    public static final class Builder {
        public final Application application;
        public final List<Plugin> plugins = new ArrayList<>();
        public EventListener listener;
        public Object config;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder addPlugin(Plugin plugin) {
            if (plugin != null) {
                plugins.add(plugin);
            }
            return this;
        }
    }
}
