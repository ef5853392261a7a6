/*
 * Anchors server time to the fastest round trip seen so far and projects it forward with the
 * elapsed-realtime clock. The class lock keeps the anchor pair consistent between updateOffset and
 * currentTime.
 */
package app.integration;

import android.os.SystemClock;

import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;
import app.service.registry.ServiceRegistry;

/**
 * Object to help with the correction of local time using the server's.
 */
public final class TimeCorrector {

  public static final TimeCorrector INSTANCE;

  public static boolean enabled;
  public static long baseElapsedTime;
  public static long baseServerTime;
  public static long minRoundTrip;
  static {
    INSTANCE = new TimeCorrector();
    enabled = f.b.w.a.b.e.a(ILegendCommonSettings.class)
        .timeCorrectSettings().getEnable();
    minRoundTrip = f.b.w.a.b.e.a(ILegendCommonSettings.class)
        .timeCorrectSettings().getMinimumRtt();
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public final long currentTime() {
    boolean useLocalTime = ServiceRegistry.getService(IDebugService.class)
        .isUseLocalTime();
    long serverTime;
    long elapsedTime;
    synchronized (TimeCorrector.class) {
      serverTime = baseServerTime;
      elapsedTime = baseElapsedTime;
    }
    // Falls back to the device clock when the feature is disabled, before any sample is stored
    // (server time 0), or when the debug local-time switch is on. Example: an anchor of 1,000,000
    // taken at elapsed 5,000, read at elapsed 8,000, gives 1,003,000.
    return !enabled || serverTime == 0L || useLocalTime ? System.currentTimeMillis()
        : serverTime + SystemClock.elapsedRealtime() - elapsedTime;
  }

  public final void updateOffset(long start, long end, Long baseServerTime) {
    if (baseServerTime != null) {
      long curRoundTrip = end - start;
      synchronized (TimeCorrector.class) {
        // Only a round trip shorter than the best so far replaces the anchor. start must come from
        // elapsedRealtime, because currentTime subtracts it from that clock.
        if (curRoundTrip < minRoundTrip) {
          minRoundTrip = curRoundTrip;
          TimeCorrector.baseElapsedTime = start;
          TimeCorrector.baseServerTime = baseServerTime;
        }
      }
    }
  }
}
