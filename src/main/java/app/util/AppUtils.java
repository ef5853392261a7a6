package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.base.BaseApplication;
import app.base.ui.binding.MessageSink;

import com.bytedance.common.utility.Logger;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import tracking.page.PageTrackable;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

/**
 * The app's shared static helpers for pages and processes: the loading / error / empty state of a
 * page, network and process checks, page show and stay events, the final analytics hand-off and
 * the logs of the dynamic-feature installer.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";

    /** When each page was last shown, for its stay event. */
    private static final Map<PageTrackable, Long> pageStartTimes = new WeakHashMap<>();

    /** This process's name, found on first use; the push set-up may set it. */
    public static volatile String curProcessName;

    private AppUtils() {
    }

    // ---- page load state ----------------------------------------------------------------------
    // The host pages route the three messages to their status controller: showError shows the
    // loading view, showInfo the network-error view with retry, showTip the empty view.

    public static void showRetryLoading(MessageSink host) {
        showRetryLoading(host, null, 1, null);
    }

    /** Shows the loading view of the page; {@code defaults} bit 1 means no message was given. */
    public static void showRetryLoading(MessageSink host, String message, int defaults, Object marker) {
        if (host != null) {
            host.showError((defaults & 1) != 0 ? null : message);
        }
    }

    public static void showRetryError(MessageSink host) {
        showRetryError(host, null, 1, null);
    }

    /** Shows the error view with its retry button. */
    public static void showRetryError(MessageSink host, String message, int defaults, Object marker) {
        if (host != null) {
            host.showInfo((defaults & 1) != 0 ? null : message);
        }
    }

    public static void showRetryEmpty(MessageSink host) {
        showRetryEmpty(host, null, 1, null);
    }

    /** Shows the empty view. */
    public static void showRetryEmpty(MessageSink host, String message, int defaults, Object marker) {
        if (host != null) {
            host.showTip((defaults & 1) != 0 ? null : message);
        }
    }

    public static void showLoading(MessageSink host, String message, int defaults, Object marker) {
        showRetryLoading(host, message, defaults, marker);
    }

    public static void showLoadingState(MessageSink host, String message, int defaults, Object marker) {
        showRetryLoading(host, message, defaults, marker);
    }

    public static void showRequesting(MessageSink host, String message, int defaults, Object marker) {
        showRetryLoading(host, message, defaults, marker);
    }

    public static void showError(MessageSink host, String message, int defaults, Object marker) {
        showRetryError(host, message, defaults, marker);
    }

    public static void showErrorState(MessageSink host, String message, int defaults, Object marker) {
        showRetryError(host, message, defaults, marker);
    }

    // ---- clicks -------------------------------------------------------------------------------

    public static View.OnClickListener createClickListener(Function1<? super View, Unit> onClick) {
        return EventReporter.toClickListener(onClick);
    }

    public static View.OnClickListener wrapClickListener(Function1<? super View, Unit> onClick) {
        return EventReporter.toClickListener(onClick);
    }

    // ---- analytics ----------------------------------------------------------------------------

    /**
     * The last step of every analytics event. The analytics upload service is not part of this
     * build, so the event is logged and dropped here.
     */
    public static void sendEvent(String name, JSONObject params) {
        Logger.d(TAG, "event " + name + " " + params);
    }

    /** The older event form (category, tag, label, values and extra JSON); sent like sendEvent. */
    public static void sendTrackEvent(Context context, String category, String tag, String label,
            long value, long extValue, JSONObject extra) {
        sendEvent(tag != null ? tag : category, extra);
    }

    /** Notes when the page was shown and sends its enter event when the page sends it itself. */
    public static void reportPageStart(PageTrackable page) {
        if (page == null) {
            return;
        }
        synchronized (pageStartTimes) {
            pageStartTimes.put(page, SystemClock.elapsedRealtime());
        }
        String name = page.enterEventName();
        if (page.isEnterEventAutoSend() && name != null) {
            EventReporter.report(TrackEvent.create(name).applyTrackable(page));
        }
    }

    /** Sends the page's stay event with the time since reportPageStart, in milliseconds. */
    public static void reportPageStay(PageTrackable page) {
        if (page == null) {
            return;
        }
        Long start;
        synchronized (pageStartTimes) {
            start = pageStartTimes.remove(page);
        }
        String name = page.stayEventName();
        if (start == null || name == null || !page.isStayEventAutoSend()) {
            return;
        }
        TrackEvent event = TrackEvent.create(name);
        event.putLong("stay_time", SystemClock.elapsedRealtime() - start);
        EventReporter.report(event.applyTrackable(page));
    }

    /** A page sends its stay event itself once it has page info to send it with. */
    public static boolean isRetryRequest(PageTrackable page) {
        return page != null && page.getPageInfo() != null;
    }

    public static boolean shouldAutoSendStayEvent(PageTrackable page) {
        return isRetryRequest(page);
    }

    // ---- device and process -------------------------------------------------------------------

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static String getProcessName(Context context) {
        if (curProcessName != null) {
            return curProcessName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            curProcessName = Application.getProcessName();
            return curProcessName;
        }
        ActivityManager manager = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    curProcessName = info.processName;
                    break;
                }
            }
        }
        return curProcessName;
    }

    /** The main process is the one named after the package. */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return true;
        }
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isMainProcess() {
        return isMainProcess(BaseApplication.instance);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The activity behind a context, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** Hides the status and navigation bars until the user swipes them back. */
    public static void enterImmersiveMode(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // ---- logs ---------------------------------------------------------------------------------

    /** Logs how long decoding a QR code took. */
    public static void logParseTime(long millis) {
        Logger.d("QrCodeDecode", "parse time: " + millis + " ms");
    }

    /** Error log of the feature installer; {@code defaults} bit 4 means no throwable was given. */
    public static void logError(String tag, String message, Throwable throwable, int defaults) {
        Logger.e(tag, message, (defaults & 4) != 0 ? null : throwable);
    }

    public static void logError(String tag, String message) {
        Logger.e(tag, message);
    }

    public static void logDynamics(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void logInfoMessage(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void logToService(String tag, String message) {
        Logger.i(tag, message);
    }
}
