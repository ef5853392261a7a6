/*
 * Emptiness tests that count null as empty, so callers need no separate null check before length()
 * or isEmpty().
 */
package app.util.text;

import java.util.Collection;

/**
 * Emptiness checks for text and lists.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
