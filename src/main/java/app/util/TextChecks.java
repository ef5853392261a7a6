package app.util;

/**
 * Plain checks on texts.
 */
public final class TextChecks {

    private TextChecks() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
