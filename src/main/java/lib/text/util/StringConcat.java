package lib.text.util;

/**
 * String joins that the compiler moved out of their callers.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
