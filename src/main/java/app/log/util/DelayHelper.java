package app.log.util;

import android.content.Context;

/**
 * Holds the calling (log sending) thread back for the given time before it sends.
 */
public final class DelayHelper {
    private DelayHelper() {
    }

    public static void delay(Context context, long delayMs) {
        if (delayMs <= 0) {
            return;
        }
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
