package app.push.frequency;

/**
 * The stored frequency setting of one kind of push message, keyed by its type.
 */
public final class FrequencyConfig {
    public int type;
}
