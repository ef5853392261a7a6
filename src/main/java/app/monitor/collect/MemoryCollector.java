/*
 * Builds a fresh MemoryInfo on each collect call, with device figures from the ActivityManager
 * service and Java heap figures from the runtime.
 */
package app.monitor.collect;

import android.app.ActivityManager;
import android.content.Context;

import app.monitor.model.MemoryInfo;

/**
 * Reads the device's memory from the ActivityManager and the Java heap from the runtime.
 */
public final class MemoryCollector {
    private MemoryCollector() {
    }

    public static MemoryInfo collect(Context context) {
        MemoryInfo info = new MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service, the device fields stay 0 and false, and the heap fields are still
        // filled.
        if (manager != null) {
            ActivityManager.MemoryInfo system = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(system);
            info.availMem = system.availMem;
            info.totalMem = system.totalMem;
            info.lowMemory = system.lowMemory;
        }
        Runtime runtime = Runtime.getRuntime();
        // Used is the heap reserved minus its free part: 64 MB total and 20 MB free gives 44 MB.
        info.javaUsed = runtime.totalMemory() - runtime.freeMemory();
        info.javaMax = runtime.maxMemory();
        return info;
    }
}
