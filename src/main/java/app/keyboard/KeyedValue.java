package app.keyboard;

/**
 * Holds a value and an optional key.
 */
public abstract class KeyedValue<T> {
    public final T value;
    public final String key;

    public KeyedValue(T value, String key) {
        this.value = value;
        this.key = key;
    }

    // default-argument form: bit 1 drops the value, bit 2 drops the key
    @SuppressWarnings("unchecked")
    public KeyedValue(Object value, String key, int defaultMask) {
        Object actualValue = (defaultMask & 1) != 0 ? null : value;
        String actualKey = (defaultMask & 2) != 0 ? null : key;
        this.value = (T) actualValue;
        this.key = actualKey;
    }

    /** The value this holds (the result data of a success state). */
    public final T getData() {
        return value;
    }

    /** The key this holds (the message text of an error state). */
    public final String getMessage() {
        return key;
    }

    public static final class NamedValue<T> extends KeyedValue<T> {
        /**
         * The key comes first here, the reverse of the base constructor.
         */
        public NamedValue(String key, T value) {
            super(value, key);
        }
    }

    public static final class DefaultKeyValue<T> extends KeyedValue<T> {
        public DefaultKeyValue(T value) {
            // Mask 2 drops the key, so these subclasses always have a null key and keep the value.
            super(value, null, 2);
        }
    }

    public static final class ValueOnlyWrapper<T> extends KeyedValue<T> {
        public ValueOnlyWrapper(T value) {
            super(value, null, 2);
        }
    }
}
