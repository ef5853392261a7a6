package app.monitor.report;

import com.bytedance.common.utility.Logger;

import app.log.event.Event;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's entry point for monitor (APM) events: service status, durations, metrics and raw
 * monitor logs. The monitor upload service is not part of this build, so each event is written to
 * the debug log and dropped.
 */
public final class EventDispatcher {
    private static final String TAG = "EventDispatcher";

    private EventDispatcher() {
    }

    /** A service event with its status, category, metric and extra values. */
    public static void dispatch(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        Logger.d(TAG, "service " + serviceName + " status=" + status + " category=" + category + " metric=" + metric + " extra=" + extra);
    }

    /** A raw monitor log of the given log type. */
    public static void dispatch(String logType, JSONObject log) {
        Logger.d(TAG, "log " + logType + " " + log);
    }

    /** A built monitor event. */
    public static void dispatch(Event event) {
        if (event != null) {
            Logger.d(TAG, event.toString());
        }
    }

    public static void track(Event event) {
        dispatch(event);
    }

    /** A monitor log already serialized, under its log type. */
    public static void send(String logType, String log) {
        Logger.d(TAG, "log " + logType + " " + log);
    }

    public static void send(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        dispatch(serviceName, status, category, metric, extra);
    }

    public static void monitorEvent(String serviceName, int status, JSONObject category, JSONObject extra) {
        dispatch(serviceName, status, category, null, extra);
    }

    public static void monitorEvent(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        dispatch(serviceName, status, category, metric, extra);
    }

    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        Logger.d(TAG, "event " + serviceName + " category=" + category + " metric=" + metric + " extra=" + extra);
    }

    public static void monitorStatus(String serviceName, int status, JSONObject category, JSONObject extra) {
        dispatch(serviceName, status, category, null, extra);
    }

    public static void monitorStatus(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        dispatch(serviceName, status, category, metric, extra);
    }

    public static void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject extra) {
        dispatch(serviceName, status, null, duration, extra);
    }

    public static void reportEvent(String serviceName, int status, JSONObject category, JSONObject extra) {
        dispatch(serviceName, status, category, null, extra);
    }

    public static void report(String serviceName, int status, JSONObject category, JSONObject extra) {
        dispatch(serviceName, status, category, null, extra);
    }

    public static void reportStatus(String serviceName, int status, JSONObject category) {
        dispatch(serviceName, status, category, null, null);
    }

    /**
     * Asks for the local log files in {@code logDir} last written between the two times (seconds)
     * to be uploaded. There is no log upload service in this build: the files are picked, logged
     * and dropped.
     */
    public static void upload(String logDir, long startTimeSeconds, long endTimeSeconds, String from, f.b.c.t.d callback) {
        List<String> names = new ArrayList<>();
        File[] files = new File(logDir).listFiles();
        if (files != null) {
            for (File file : files) {
                long written = file.lastModified() / 1000;
                if (file.isFile() && written >= startTimeSeconds && written <= endTimeSeconds) {
                    names.add(file.getName());
                }
            }
        }
        Collections.sort(names);
        Logger.i(TAG, "log upload from " + from + " of " + logDir + ": " + names + " (no upload service: dropped)");
    }
}
