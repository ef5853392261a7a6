/*
 * Stand-in for the crash SDK's memory-info reader, under the renamed package the code uses
 * (app.sdk.npth.util.debug.MemoryStats). Reads Debug.MemoryInfo totals that are not public API.
 */
package app.sdk.npth.util.debug;

import android.os.Debug;

/** Totals of a Debug.MemoryInfo (in KB) read through its hidden getters; -1 where there is none. */
public final class MemoryStats {
    private MemoryStats() {
    }

    public static int getTotalPrivateClean(Debug.MemoryInfo info) {
        return call(info, "getTotalPrivateClean");
    }

    public static int getTotalSharedClean(Debug.MemoryInfo info) {
        return call(info, "getTotalSharedClean");
    }

    public static int getTotalSwappablePss(Debug.MemoryInfo info) {
        return call(info, "getTotalSwappablePss");
    }

    private static int call(Debug.MemoryInfo info, String name) {
        try {
            return (Integer) Debug.MemoryInfo.class.getMethod(name).invoke(info);
        } catch (Throwable e) {
            return -1;
        }
    }
}
