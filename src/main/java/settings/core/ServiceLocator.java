package settings.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the listeners to settings updates are registered, each with a flag its registrant sets.
 */
public final class ServiceLocator {
    public static final ConcurrentHashMap<SettingsUpdateListener, Boolean> listeners = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }
}
