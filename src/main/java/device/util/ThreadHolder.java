/*
 * Keeps a shared HandlerThread and ThreadListener in public static fields, both null until some
 * code assigns them.
 */
package device.util;

import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

public class ThreadHolder {
    public static HandlerThread handlerThread;
    public static ThreadListener listener;

    static {
        new AtomicInteger(0);
    }
}
