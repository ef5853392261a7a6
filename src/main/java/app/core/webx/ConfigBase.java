package app.core.webx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the WebX feature configs (such as the pre-created container switch): one instance per
 * config class, looked up by that class.
 */
public abstract class ConfigBase {
    /** The config in force for each config class. */
    public static final Map<Class<? extends ConfigBase>, ConfigBase> configs = new ConcurrentHashMap<>();

    /** The config of that class, or null when none was set. */
    public static <T extends ConfigBase> T lookup(Class<T> configClass) {
        return configClass.cast(configs.get(configClass));
    }
}
