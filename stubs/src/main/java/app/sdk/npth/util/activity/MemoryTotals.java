/*
 * Stand-in for the crash SDK's system memory helper, under the renamed package the code uses (app.sdk.npth.util.activity.MemoryTotals).
 */
package app.sdk.npth.util.activity;

import android.app.ActivityManager;

/** The device's total memory. */
public final class MemoryTotals {
    private MemoryTotals() {
    }

    /** Total memory in bytes as the system reports it. */
    public static long getTotalMemory(ActivityManager.MemoryInfo memInfo) {
        return memInfo != null ? memInfo.totalMem : 0L;
    }
}
