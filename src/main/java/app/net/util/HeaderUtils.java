package app.net.util;

import android.text.TextUtils;
import android.util.Pair;

/**
 * HTTP header helpers.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /**
     * Splits a Content-Type value into its MIME type (lower case) and its charset parameter (null
     * when absent); null for an empty value.
     */
    public static Pair<String, String> parseContentType(String contentType) {
        if (TextUtils.isEmpty(contentType)) {
            return null;
        }
        String[] parts = contentType.split(";");
        String mimeType = parts[0].trim().toLowerCase();
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                charset = part.substring(eq + 1).trim().replace("\"", "");
            }
        }
        return new Pair<>(mimeType, charset);
    }
}
