package app.log.send;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.bytedance.common.utility.Logger;

import app.applog.AppParams;
import app.ext.header.HeaderFiller;
import app.log.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings and identity of the app-log (analytics) service. The device and install ids are the
 * ones the device registration keeps (its stand-in, f.q.b.h.c.b). Analytics upload is not
 * available: the service is marked disabled, so LogReaper sends nothing, and events handed to
 * onEvent/logEvent are logged and dropped.
 */
public final class AppLogConfig {
    private static final String TAG = "AppLog";

    /** Told when the log server's config changes. */
    public interface ConfigUpdateListener {
        void handleConfigUpdate(JSONObject config);
    }

    /** Told of sessions and events as the log service records them. */
    public interface AppLogListener {
    }

    /** Where the service hands each recorded event. */
    public interface EventSink {
        void onEvent(String category, JSONObject params);
    }

    /** Reports the service's own health events. */
    public interface Monitor {
        void report(String service, String name, int status, JSONObject category, JSONObject extra);
    }

    /** The upload addresses of the log service. */
    public static final class Endpoints {
        public volatile String[] urls = new String[0];
    }

    /** When stored logs are cleared. */
    public enum ClearMode {
        CLEAR_WHEN_SWITCH_CHILD_MODE
    }

    /** A request to clear stored logs; the latch is counted down when it has run. */
    public static final class ClearTask implements Runnable {
        public final ClearMode mode;
        public long delay;
        public Pair<String, Long> pair;
        public CountDownLatch latch;

        public ClearTask(ClearMode mode) {
            this.mode = mode;
        }

        @Override
        public void run() {
            // Nothing is stored here, so there is nothing to clear.
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    public static volatile AppLogConfig instance;
    public static volatile AppContext appContext;
    public static volatile EventSink eventSink;
    public static volatile ConfigUpdateListener listener;
    public static volatile Monitor monitor;
    public static volatile HeaderFiller headerFiller;
    /** The UrlConfig (send, register and settings addresses) set at start-up. */
    public static volatile Object currentUrlConfig;
    /** Set once the service has its config; set-up calls are refused after that. */
    public static volatile Object initConfig;
    public static final Endpoints endpoints = new Endpoints();
    public static final ConcurrentHashMap<String, String> sendHeaders = new ConcurrentHashMap<>();

    /** Uploading is not available here. */
    public static volatile boolean disabled = true;
    public static volatile boolean initialized;
    public static volatile boolean enableStatistics;
    public static volatile boolean enableCrashLog;
    public static volatile boolean autoReset;
    public static volatile boolean activityLaunched;
    public static volatile boolean startedFlag;
    public static volatile boolean cacheEnabled;
    public static volatile int sessionState;
    public static volatile long sessionTimeout;
    /** How long sending waits for registration first; -1 not at all. */
    public static volatile long registerDelay = -1L;
    public static volatile String sessionId;

    // What the log server answered about the user.
    public static volatile long userId;
    public static volatile int userType;
    public static volatile int userIsLogin;
    public static volatile int userIsAuth;

    private AppLogConfig() {
    }

    /** Runs a task of the service (such as a ClearTask) at once. */
    public void execute(Runnable task) {
        task.run();
    }

    public static void setListener(ConfigUpdateListener configUpdateListener) {
        listener = configUpdateListener;
    }

    /** Registers the device with the log server; not available here (the ids are the registration stand-in's). */
    public static void register(Context context) {
        Logger.d(TAG, "device register is not available");
    }

    /** Gets the service ready to send; nothing to do while sending is not available. */
    public static void prepare() {
    }

    /** Throws when the service is used before its set-up. */
    public static void checkState() {
        if (!initialized) {
            throw new IllegalStateException("AppLog is not initialized");
        }
    }

    /** Batch intervals the server may set: from 10 s to one day. */
    public static boolean isValidInterval(long interval) {
        return interval >= 10_000L && interval <= 24L * 60 * 60 * 1000;
    }

    /** The registered device id. */
    public static String getDeviceId() {
        return f.q.b.h.c.b.r();
    }

    /** The install id from registration. */
    public static String getInstallId() {
        return f.q.b.h.c.b.o();
    }

    public static String getIid() {
        return getInstallId();
    }

    /** The user id the log server knows, "0" when none. */
    public static String getUserId() {
        return String.valueOf(userId);
    }

    public static String getAppId() {
        AppContext context = appContext;
        return context instanceof AppParams ? String.valueOf(((AppParams) context).appId) : null;
    }

    public static String getChannel() {
        AppContext context = appContext;
        return context instanceof AppParams ? ((AppParams) context).channel : null;
    }

    /** Records one event: handed to the event sink if any, else logged; nothing is uploaded. */
    public static void onEvent(String category, JSONObject params) {
        EventSink sink = eventSink;
        if (sink != null) {
            sink.onEvent(category, params);
        } else {
            Logger.d(TAG, "event " + category + ": " + params);
        }
    }

    /** Records an event in the old category/tag/label form. */
    public static void logEvent(String category, String tag, String label, long value, long extValue, boolean instant, JSONObject extJson) {
        JSONObject params = new JSONObject();
        try {
            params.put("tag", tag);
            params.put("label", label);
            params.put("value", value);
            params.put("ext_value", extValue);
            if (extJson != null) {
                params.put("ext_json", extJson);
            }
        } catch (JSONException ignored) {
        }
        onEvent(category, params);
    }

    /** The log server's time format, e.g. 2024-05-03 10:20:30. */
    public static String formatTime(long timeMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMs));
    }

    /** Adds the common request params (app id, channel) the service knows. */
    public static void fillSendParams(HashMap<String, String> params) {
        String aid = getAppId();
        if (aid != null) {
            params.put("aid", aid);
        }
        String channel = getChannel();
        if (channel != null) {
            params.put("channel", channel);
        }
    }

    /** Adds the common fields (app id, channel) to a log payload or its header. */
    public static void fillCommon(JSONObject json, boolean header) {
        try {
            String aid = getAppId();
            if (aid != null) {
                json.put("aid", aid);
            }
            String channel = getChannel();
            if (channel != null) {
                json.put("channel", channel);
            }
        } catch (JSONException ignored) {
        }
    }

    /** The url with the common query params (app id, channel) added when asked. */
    public static String buildUrl(String url, boolean addCommonParams) {
        if (url == null || !addCommonParams) {
            return url;
        }
        HashMap<String, String> params = new HashMap<>();
        fillSendParams(params);
        StringBuilder builder = new StringBuilder(url);
        boolean hasQuery = url.indexOf('?') >= 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (url.contains(entry.getKey() + "=")) {
                continue;
            }
            builder.append(hasQuery ? '&' : '?').append(entry.getKey()).append('=').append(Uri.encode(entry.getValue()));
            hasQuery = true;
        }
        return builder.toString();
    }
}
