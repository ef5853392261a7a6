package app.push.strategy;

/**
 * The push frequency settings' lock: the cache of FrequencyConfig is read and written under
 * FrequencyManager.class.
 */
public final class FrequencyManager {
    private FrequencyManager() {
    }
}
