/*
 * Keeps display refresh data in static fields: the current rate, the highest supported rate,
 * whether the two match, and the frame interval in milliseconds. The static block fills them once
 * at class load, either with fixed 60 Hz values or from the default display's current rate and
 * supported modes. updateRefreshRate recomputes the current rate, the match flag and the interval
 * from an activity's display, while maxRefreshRate keeps its load-time value.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.apm.core.ActivityLifeObserver;

import app.monitor.report.ApmConfig;

public class RefreshRate {

    public static int currentRefreshRate;
    public static boolean isFixedRefresh;
    public static int maxRefreshRate;

    public static float frameIntervalMs;

    static {
        Context context = ApmConfig.context;
        // Below API 23, with mode support off or with no context, 60 Hz is assumed, giving an
        // interval of 1000 / 60 ≈ 16.67 ms.
        if (Build.VERSION.SDK_INT < 23 || !ApmConfig.modeSupport || context == null) {
                    maxRefreshRate = 60;
                    currentRefreshRate = 60;
                    isFixedRefresh = true;
                    frameIntervalMs = 1000.0f / currentRefreshRate;
        } else {
                    //GET SYSTEM REFRESHRATE
                    Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    float refreshRate = defaultDisplay.getRefreshRate();
                    //GET SUPPORTEDMODES
                    float f = 0.0f;
                    for (Display.Mode mode : defaultDisplay.getSupportedModes()) {
                        float refreshRate3 = mode.getRefreshRate();
                        if (refreshRate3 > f) {
                            f = refreshRate3;
                        }
                    }
                    currentRefreshRate = normalizeRefreshRate(refreshRate);
                    maxRefreshRate = normalizeRefreshRate(f);
                    //check if the current refresh rate is the highest supported one
                    isFixedRefresh = currentRefreshRate == maxRefreshRate;
                    frameIntervalMs = 1000.0f / currentRefreshRate;
                    // A RefreshRateListener is registered with the activity lifecycle observer
                    // only on this path.
                    ActivityLifeObserver instance = ActivityLifeObserver.getInstance();
                    instance.register(new RefreshRateListener());
        }

    }

    /**
     * Rates within 5.1 of 60, 90 or 120 snap to that value, e.g. 59.94 gives 60 and 88 gives 90;
     * other rates are truncated, e.g. 144.5 gives 144.
     */
    public static int normalizeRefreshRate(float rate) {
        if (Math.abs(rate - 60.0f) < 5.1f) {
            return 60;
        }
        if (Math.abs(rate - 90.0f) < 5.1f) {
            return 90;
        }
        if (Math.abs(rate - 120.0f) < 5.1f) {
            return 120;
        }
        return (int) rate;
    }


    public static void updateRefreshRate(Activity activity) {
        currentRefreshRate = normalizeRefreshRate(activity.getWindowManager().getDefaultDisplay().getRefreshRate());
        isFixedRefresh = currentRefreshRate == maxRefreshRate;
        frameIntervalMs = 1000.0f / ((float) currentRefreshRate);
    }
}
