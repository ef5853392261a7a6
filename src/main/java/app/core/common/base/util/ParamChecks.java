package app.core.common.base.util;

/**
 * Argument checks of set-up code.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Throws IllegalArgumentException naming the parameter when the value is null. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }
}
