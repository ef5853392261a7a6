/*
 * Stand-in for the maker's settings SDK manager, under the short name the code uses (f.b.w.a.b.e).
 * a(Class) builds the generated implementation (interface name + "$$Impl") once, over the storage the
 * app's SettingsConfigProvider opens (else a SharedPreferences file) named by the interface's
 * @b(storageKey) (or by the interface name). a(d) hands fetched settings to every implementation,
 * those built later included.
 */
package f.b.w.a.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.api.annotation.ISettings;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Gives the settings interface implementations. */
public final class e {
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private static volatile f.b.w.a.b.g.d fetched;

    private e() {
    }

    /** The implementation of the settings interface cls. */
    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            synchronized (instances) {
                instance = instances.get(cls);
                if (instance == null) {
                    instance = create(cls);
                    if (fetched != null && instance instanceof ISettings) {
                        ((ISettings) instance).updateSettings(fetched);
                    }
                    instances.put(cls, instance);
                }
            }
        }
        return (T) instance;
    }

    /** Takes newly fetched settings: every settings implementation stores the values it knows. */
    public static void a(f.b.w.a.b.g.d update) {
        synchronized (instances) {
            fetched = update;
            for (Object instance : instances.values()) {
                if (instance instanceof ISettings) {
                    ((ISettings) instance).updateSettings(update);
                }
            }
        }
    }

    private static Object create(Class<?> cls) {
        try {
            Class<?> impl = Class.forName(cls.getName() + "$$Impl", true, cls.getClassLoader());
            for (Constructor<?> ctor : impl.getConstructors()) {
                Class<?>[] params = ctor.getParameterTypes();
                if (params.length == 1) {
                    Object storage = params[0].isAssignableFrom(PrefsStorage.class) ? storage(cls) : null;
                    return ctor.newInstance(storage);
                }
                if (params.length == 0) {
                    return ctor.newInstance();
                }
            }
            throw new IllegalStateException("no usable constructor in " + impl.getName());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("settings implementation not available for " + cls.getName(), ex);
        }
    }

    private static f.b.w.a.b.g.g storage(Class<?> cls) {
        f.b.w.a.b.h.a.a();
        Context context = f.b.w.a.b.h.a.a;
        if (context == null) {
            return null;
        }
        f.b.w.a.b.g.i.b annotation = cls.getAnnotation(f.b.w.a.b.g.i.b.class);
        String name = annotation != null ? annotation.storageKey() : cls.getName();
        SettingsConfigProvider provider = f.b.w.a.a.a.c.a(SettingsConfigProvider.class);
        if (provider != null && provider.getConfig().storeFactory != null) {
            return provider.getConfig().storeFactory.a(name);
        }
        return new PrefsStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** Settings storage over one SharedPreferences file. */
    static final class PrefsStorage implements f.b.w.a.b.g.g {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        PrefsStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public boolean contains(String key) {
            return prefs.contains(key);
        }

        @Override
        public boolean a(String key) {
            return prefs.getBoolean(key, false);
        }

        @Override
        public int b(String key) {
            return prefs.getInt(key, 0);
        }

        @Override
        public String c(String key) {
            return prefs.getString(key, "");
        }

        @Override
        public synchronized void putBoolean(String key, boolean value) {
            edit().putBoolean(key, value);
        }

        @Override
        public synchronized void putInt(String key, int value) {
            edit().putInt(key, value);
        }

        @Override
        public synchronized void putString(String key, String value) {
            edit().putString(key, value);
        }

        @Override
        public synchronized void apply() {
            if (editor != null) {
                editor.apply();
                editor = null;
            }
        }

        private SharedPreferences.Editor edit() {
            if (editor == null) {
                editor = prefs.edit();
            }
            return editor;
        }
    }
}
