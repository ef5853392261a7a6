/*
 * Computes and caches the milliseconds per kernel clock tick from sysconf(_SC_CLK_TCK), using -1
 * in both fields to mean not yet computed.
 */
package npth.track;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

public class TickUtil {

    public static long msPerTick = -1;

    public static class ClockTickHolder {

        public static long clockTicks = -1;

        public static long getMsPerTick() {
            if (msPerTick == -1) {
                if (clockTicks <= 0) {
                    int sdk = Build.VERSION.SDK_INT;
                    clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
                    if (clockTicks <= 0) {
                        // A non-positive sysconf result falls back to 100 ticks per second.
                        clockTicks = 100;
                    }
                }
                // Integer division, so 100 ticks gives 10 ms; a rate above 1000 gives 0, which is
                // then cached.
                msPerTick = 1000 / clockTicks;
            }
            return msPerTick;
        }
    }

}
