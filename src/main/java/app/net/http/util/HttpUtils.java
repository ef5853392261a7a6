package app.net.http.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Small helpers for the HTTP layer.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    /** Closes closeable, ignoring null and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do for a stream that is done with
            }
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Reads the whole stream as text in the given charset and closes it. */
    public static String readString(InputStream input, String charsetName) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            return buffer.toString(charsetName);
        } finally {
            closeQuietly(input);
        }
    }

    /**
     * Appends params to url as query parameters (after "?" or "&"), URL-encoding names and values
     * in UTF-8 when encode is set. Null or empty params leave url as it is.
     */
    public static String buildUrl(String url, Map<String, String> params, boolean encode) {
        String base = url != null ? url : "";
        if (params == null || params.isEmpty()) {
            return base;
        }
        StringBuilder builder = new StringBuilder(base);
        boolean first = base.indexOf('?') < 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            builder.append(first ? '?' : '&');
            first = false;
            builder.append(encode ? encode(entry.getKey()) : entry.getKey());
            builder.append('=');
            String value = entry.getValue() != null ? entry.getValue() : "";
            builder.append(encode ? encode(value) : value);
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
