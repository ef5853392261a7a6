package f.b.l0.cache;

import app.core.webx.WebPlugin;
import app.web.kit.base.HostConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the hooks of a web container object by callback name and finds them in call order:
 * higher priority first, equal priorities in the order they were hooked. Hooks of a disabled
 * plugin are skipped.
 */
public final class HookDispatcher {

    private HookDispatcher() {
    }

    /** One registered hook with its priority. */
    public static final class Entry {
        public final LazyProviderHolder<?> hook;
        public final int priority;

        Entry(LazyProviderHolder<?> hook, int priority) {
            this.hook = hook;
            this.priority = priority;
        }
    }

    /** Registers the hook under the callback name. */
    public static void hook(HostConfig config, String name, LazyProviderHolder<?> hook, int priority) {
        if (config == null || name == null || hook == null) {
            return;
        }
        synchronized (config.hooks) {
            List<Entry> entries = config.hooks.get(name);
            if (entries == null) {
                entries = new CopyOnWriteArrayList<>();
                config.hooks.put(name, entries);
            }
            int index = 0;
            while (index < entries.size() && entries.get(index).priority >= priority) {
                index++;
            }
            entries.add(index, new Entry(hook, priority));
        }
    }

    /** The first enabled hook of the callback, or null. */
    public static LazyProviderHolder find(HostConfig config, String name) {
        return find(config, null, name);
    }

    /** The enabled hook that follows the given one (or the first when it is null), or null. */
    public static LazyProviderHolder find(HostConfig config, LazyProviderHolder<?> after, String name) {
        if (config == null || name == null) {
            return null;
        }
        List<Entry> entries = config.hooks.get(name);
        if (entries == null) {
            return null;
        }
        boolean passed = after == null;
        for (Entry entry : entries) {
            if (!passed) {
                passed = entry.hook == after;
                continue;
            }
            WebPlugin<?> plugin = entry.hook.getPlugin();
            if (plugin == null || plugin.isEnabled()) {
                return entry.hook;
            }
        }
        return null;
    }
}
