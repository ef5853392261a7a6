package app.net.http.util;

import java.io.Closeable;
import java.io.IOException;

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
}
