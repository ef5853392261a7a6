/*
 * Static helpers for a crash-reporting runtime. They cover HTTP upload of logs and crash payloads
 * (multipart bodies, and gzip or deflate posts with optional encryption), memory and
 * file-descriptor snapshots written into JSON, per-process track files grouped by UTC day, network
 * classification, lazily built websocket handler singletons, reflection lookups and process-name
 * detection. Several methods share static caches: processName, processTrackFile, buildConfigClass
 * and the two handlers. Timing is order-dependent: the first recordTiming call creates timings and
 * sets the baseline, later calls store per-step deltas, and logInitCost reads that baseline.
 */
package npth.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.bdturing.ttnet.INetworkApi;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.NpthCore;
import com.bytedance.crash.runtime.ConfigManager;

import com.sdk.http.header.NameValuePair;
import app.sdk.npth.CrashCallback;
import npth.NpthGlobals;
import app.sdk.npth.collect.FileTrackSource;
import app.sdk.npth.collect.LogUploadTask;
import app.sdk.npth.collect.MeminfoParser;
import app.sdk.npth.collect.RemoteTrackSource;
import app.sdk.npth.collect.ThreadsParser;
import app.sdk.npth.collect.TrackSource;
import app.sdk.npth.event.ProcessEventRecord;
import app.sdk.npth.log.NpthLogger;
import app.sdk.npth.report.ExtraFilters;
import app.sdk.npth.report.UploadParams;
import npth.track.CrashGuard;
import npth.track.DefaultThreadHolder;
import npth.track.PrinterDispatcher;
import npth.track.ProcessTrackEntry;
import npth.track.TaskQueue;
import npth.track.TrackFileCleaner;
import app.sdk.npth.runtime.config.CrashConfig;
import app.sdk.npth.upload.CompressionType;
import app.sdk.npth.upload.MultipartBody;
import app.sdk.npth.upload.UploadResult;
import app.sdk.npth.util.FileUtils;
import app.sdk.npth.util.ListMultiMap;
import app.sdk.npth.util.MonitorStats;
import app.sdk.npth.util.activity.MemoryTotals;
import app.sdk.npth.util.debug.MemoryStats;
import ws.channel.dispatch.IgnoringMessageHandler;
import ws.channel.dispatch.MessageDispatcher;
import ws.channel.dispatch.MessageHandler;
import ws.channel.dispatch.NetworkType;
import ws.channel.dispatch.WsAppStoreImpl;
import ws.channel.dispatch.WsBackoff;
import ws.channel.dispatch.WsPingFactory;
import ws.channel.dispatch.WsPushSession;
import ws.channel.dispatch.WsSessionHandler;
import ws.channel.dispatch.WsStateStore;
import app.sdk.push.codec.ByteEncoder;
import app.sdk.rpc.service.ServiceLocator;
import app.sdk.turing.core.settings.TuringConfig;
import app.sdk.turing.core.settings.TuringConfigHolder;
import app.web.monitor.WebMonitor;
import app.web.monitor.stat.Monitor;
import app.web.monitor.stat.client.SlardarClient;

import okio.Buffer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NpthUtils {
    /**
     * Uptime of the first recordTiming call; logInitCost measures the total init cost from it.
     */
    public static long initStartTime;
    /**
     * Uptime of the latest recordTiming call; the next call stores its delta against this.
     */
    public static long lastStepTime;
    /**
     * Step name to milliseconds since the previous step, plus "total" from logInitCost. It is null
     * until recordTiming first runs.
     */
    public static JSONObject timings;
    public static Runnable pendingTask;

    /**
     * Wall-clock milliseconds that reportWebViewLoad measures its "duration" from.
     */
    public static long startTime;

    /**
     * Set after the first BuildConfig lookup whether or not it succeeded, so a missing class is
     * looked up only once.
     */
    public static boolean buildConfigChecked;
    public static Class<?> buildConfigClass;

    public static Field nativeField;

    public static Field sCachedField;

    /**
     * Cached process name from getProcessName; an empty value counts as not cached, so the lookup
     * runs again.
     */
    public static String processName;
    /**
     * Track file for this process, fixed on first use, so a process that outlives midnight keeps
     * writing to its first day's folder.
     */
    public static File processTrackFile;

    /**
     * Both handler fields are volatile for the double-checked locking in their getters, and both
     * getters lock on MessageHandler.class, so creating one blocks creating the other.
     */
    public static volatile MessageHandler pushHandler;
    public static volatile MessageHandler dispatchHandler;

    /**
     * Receivers for monitorEvent and monitorStatusAndDuration; null means nothing is forwarded and
     * isServiceEnabled answers false.
     */
    public static List<Monitor> monitors;

    public static HashMap<String, String> extras;

    public static DateFormat dateFormat;

    public static boolean initialized;

    /**
     * Appends "&key=value" with only the value URL-encoded and a null value skipped, so the first
     * pair also gets a leading "&". Example: key "aid", value "a b" appends "&aid=a+b".
     */
    public static final StringBuilder appendParam(StringBuilder builder, String key, String value) {
        if (value == null) {
            return builder;
        }
        try {
            builder.append("&");
            builder.append(key);
            builder.append("=");
            builder.append(URLEncoder.encode(value, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * The decimal string is never null, so the pair is always appended; for example 42 appends
     * "&key=42".
     */
    public static final StringBuilder appendIntParam(StringBuilder builder, String key, int value) {
        appendParam(builder, key, String.valueOf(value));
        return builder;
    }

    /**
     * Returns false at once while uploads are stopped. Otherwise it sends four text fields plus
     * one part per existing path, each tagged logtype=alog and scene=crash; paths that don't exist
     * are skipped silently. It succeeds only when the response JSON carries errno 200: a missing
     * errno defaults to -1, and both an unparsable body and an IOException give false.
     */
    public static boolean uploadAlogFiles(String url, String aid, String deviceId, String processName, List<String> files) {
        if (NpthCore.stopUpload) {
            return false;
        }

        try {
            MultipartBody multipartBody = new MultipartBody(url, "UTF-8", false);
            multipartBody.addField("aid", aid, false);
            multipartBody.addField("device_id", deviceId, false);
            multipartBody.addField("os", "Android", false);
            multipartBody.addField("process_name", processName, false);

            for (String file : files) {
                File item = new File(file);
                if (item.exists()) {
                    Map<String, String> param = new HashMap<>();
                    param.put("logtype", "alog");
                    param.put("scene", "crash");
                    multipartBody.addFile(item.getName(), item, param);
                }
            }

            // finish() yields the response text that is parsed below.
            String result = multipartBody.finish();
            try {
                JSONObject response = new JSONObject(result);
                int errNo = response.optInt("errno", -1);

                return errNo == 200;
            } catch (JSONException ignored) {
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Forwards the event to each non-null monitor in list order. Every non-null entry must be of
     * the client type cast to below, or the cast throws ClassCastException out of this method.
     */
    public static void monitorEvent(String serviceName, JSONObject categoryJsonObject, JSONObject metricJsonObject, JSONObject extraJsonObject) {
        if (WebMonitor.Holder.instance.debugEnabled) {
            String msg = "monitorEvent: serviceName = " + serviceName + ", category = " + categoryJsonObject + ", metric = " + metricJsonObject + ", logExtra = " + extraJsonObject;
            toBwTag("bw_BwMonitor");
        }
        if (monitors == null) {
            return;
        }
        for (int i = 0; i < monitors.size(); i++) {
            Monitor monitor = monitors.get(i);
            if (monitor != null) {
                ((SlardarClient) monitor).client.monitorEvent(serviceName, categoryJsonObject, metricJsonObject, extraJsonObject);
            }
        }
    }

    /**
     * Same forwarding as monitorEvent, with a status code and a duration object instead of
     * category and metric.
     */
    public static void monitorStatusAndDuration(String monitorName, int status, JSONObject durationJsonObject, JSONObject extraJsonObject) {
        if (WebMonitor.Holder.instance.debugEnabled) {
            String msg = "monitorStatusAndDuration: serviceName = " + monitorName + ", status = " + status + ", category = " + durationJsonObject + ", logExtra = " + extraJsonObject;
            toBwTag("bw_BwMonitor");
        }
        if (monitors == null) {
            return;
        }
        for (int i = 0; i < monitors.size(); i++) {
            Monitor monitor = monitors.get(i);
            if (monitor != null) {
                ((SlardarClient) monitor).client.monitorStatusAndDuration(monitorName, status, durationJsonObject, extraJsonObject);
            }
        }
    }

    /**
     * Callbacks are skipped while CrashGuard is active. For a non-ANR crash, an "external_files"
     * entry under the crash directory also suppresses them, while an ANR always runs them.
     * Throwables are swallowed, but because the catch wraps the whole loop, one callback that
     * throws stops the ones after it.
     */
    public static void runCrashCallbacks(File crashFile, CrashType crashType) {
        if (CrashGuard.isActive()) {
            return;
        }
        try {
            File externalFiles;
            if (crashType == CrashType.ANR) {
                externalFiles = null;
            } else {
                externalFiles = new File(crashFile, "external_files");
            }
            if (externalFiles != null && externalFiles.exists()) {
                return;
            }
            for (CrashCallback crashCallback : NpthCore.callbackContext.callbackCenter.getCrashCallbacks(crashType)) {
                crashCallback.onCrash();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * An empty key drops the event. The caller's object is changed in place: the marker field is
     * added, plus SDK version and host app id when a config is set. Exceptions are printed and
     * swallowed.
     */
    public static void sendTuringEvent(String key, JSONObject object) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            TuringConfig config = TuringConfigHolder.config;
            object.put("params_for_special", "turing");
            if (config != null) {
                object.put("sdk_version", config.sdkVersion);
                object.put("host_app_id", config.hostAppId);
            }
            config.eventSender.sendEvent(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordProcessEvent(String key, Map categories, Map metrics) {
        // The timestamp is taken on the caller's thread, so the record carries the call time, not
        // the time the queued task runs.
        final long currentTimeMillis = System.currentTimeMillis();

        try {
            TaskQueue queue = DefaultThreadHolder.getHolder();
            // Posted with zero delay onto the shared worker queue. A failure to post is ignored
            // and the event is lost.
            queue.postDelayed(queue.wrap(new ProcessEventRecord(currentTimeMillis, key, categories, metrics)), 0L);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Debug.MemoryInfo reports kilobytes, and each figure goes through kbToBytes, so negative
     * readings become 0 and, for example, dalvikPss 2048 becomes 2097152. The object is written
     * under "memory_info".
     */
    public static void putMemoryInfo(JSONObject jsonObject) throws JSONException {
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);

        JSONObject memoryInfo = new JSONObject();
        memoryInfo.put("dalvikPrivateDirty", kbToBytes(memInfo.dalvikPrivateDirty));
        memoryInfo.put("dalvikPss", kbToBytes(memInfo.dalvikPss));
        memoryInfo.put("dalvikSharedDirty", kbToBytes(memInfo.dalvikSharedDirty));
        memoryInfo.put("nativePrivateDirty", kbToBytes(memInfo.nativePrivateDirty));
        memoryInfo.put("nativePss", kbToBytes(memInfo.nativePss));
        memoryInfo.put("nativeSharedDirty", kbToBytes(memInfo.nativeSharedDirty));
        memoryInfo.put("otherPrivateDirty", kbToBytes(memInfo.otherPrivateDirty));
        memoryInfo.put("otherPss", kbToBytes(memInfo.otherPss));
        memoryInfo.put("otherSharedDirty", kbToBytes(memInfo.otherSharedDirty));

        // getMemoryStat exists only from API 23. The graphics figure arrives as a kilobyte string,
        // and parse failures leave the key out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String graphics = memInfo.getMemoryStat("summary.graphics");
                if (!TextUtils.isEmpty(graphics)) {
                    memoryInfo.put("summary.graphics", kbToBytes(Integer.parseInt(graphics)));
                }
            } catch (Throwable ignored) {
            }
        }

        memoryInfo.put("totalPrivateClean", kbToBytes(MemoryStats.getTotalPrivateClean(memInfo)));
        memoryInfo.put("totalPrivateDirty", kbToBytes(memInfo.getTotalPrivateDirty()));
        memoryInfo.put("totalPss", kbToBytes(memInfo.getTotalPss()));
        memoryInfo.put("totalSharedClean", kbToBytes(MemoryStats.getTotalSharedClean(memInfo)));
        memoryInfo.put("totalSharedDirty", kbToBytes(memInfo.getTotalSharedDirty()));
        memoryInfo.put("totalSwappablePss", kbToBytes(MemoryStats.getTotalSwappablePss(memInfo)));
        jsonObject.put("memory_info", memoryInfo);
    }

    /**
     * System-wide memory figures go under "sys_memory_info". am must be non-null, and
     * putAllMemoryInfo checks this before calling.
     */
    public static void putSysMemoryInfo(JSONObject jsonObject, ActivityManager am) throws JSONException {
        JSONObject sysMemoryInfo = new JSONObject();
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        sysMemoryInfo.put("availMem", memInfo.availMem);
        sysMemoryInfo.put("lowMemory", memInfo.lowMemory);
        sysMemoryInfo.put("threshold", memInfo.threshold);

        sysMemoryInfo.put("totalMem", MemoryTotals.getTotalMemory(memInfo));
        jsonObject.put("sys_memory_info", sysMemoryInfo);
    }

    public static void putAppMemoryInfo(JSONObject jsonObject, ActivityManager am) throws JSONException {
        JSONObject appMemoryInfo = new JSONObject();
        // Allocated native heap in whole megabytes; integer division truncates, so 300.9 MB counts
        // as 300.
        long nativeHeapLeak = Debug.getNativeHeapAllocatedSize() / 1024 / 1024;
        // Each flag is strictly greater than its threshold. Example: 350 MB sets native_heap_leak
        // and native_heap_leak_300M true, and the 500M and 800M flags false. The flags go into
        // jsonObject's "filters", not into app_memory_info.
        ExtraFilters.putFilter(jsonObject, "filters", "native_heap_leak", String.valueOf(nativeHeapLeak > 200));
        ExtraFilters.putFilter(jsonObject, "filters", "native_heap_leak_300M", String.valueOf(nativeHeapLeak > 300));
        ExtraFilters.putFilter(jsonObject, "filters", "native_heap_leak_500M", String.valueOf(nativeHeapLeak > 500));
        ExtraFilters.putFilter(jsonObject, "filters", "native_heap_leak_800M", String.valueOf(nativeHeapLeak > 800));

        appMemoryInfo.put("native_heap_size", Debug.getNativeHeapSize());
        appMemoryInfo.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize());
        appMemoryInfo.put("native_heap_free_size", Debug.getNativeHeapFreeSize());

        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory();
        long freeMemory = runtime.freeMemory();
        long totalMemory = runtime.totalMemory();
        appMemoryInfo.put("max_memory", maxMemory);
        appMemoryInfo.put("free_memory", freeMemory);
        appMemoryInfo.put("total_memory", totalMemory);
        // True when the used Java heap (total minus free) exceeds 95% of max. With max 512 MB the
        // cut-off is 486.4 MB.
        ExtraFilters.putFilter(jsonObject, "filters", "java_heap_leak", String.valueOf(totalMemory - freeMemory > ((float) maxMemory) * 0.95f));
        // am may be null here, because putAllMemoryInfo passes it through unchecked; the memory
        // class keys are then left out.
        if (am != null) {
            appMemoryInfo.put("memory_class", am.getMemoryClass());
            appMemoryInfo.put("large_memory_class", am.getLargeMemoryClass());
        }
        jsonObject.put("app_memory_info", appMemoryInfo);
    }

    /**
     * Writes memory_info, then sys_memory_info only when an ActivityManager is available, then
     * app_memory_info. A throw stops the later sections, but keys already written stay in
     * jsonObject.
     */
    public static void putAllMemoryInfo(Context context, JSONObject jsonObject) {
        try {
            putMemoryInfo(jsonObject);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                putSysMemoryInfo(jsonObject, am);
            }
            putAppMemoryInfo(jsonObject, am);
        } catch (Throwable ignored) {
        }
    }

    public static void reportWebViewLoad(int result, String result2) {
        JSONObject params = new JSONObject();
        try {
            long endTime = System.currentTimeMillis();
            // Measured against startTime; if startTime was never set this is the full epoch time.
            params.put("duration", endTime - startTime);
            params.put("result", result);
            params.put("custom", result2);
            params.put("key", "load_webview");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sendTuringEvent("turing_verify_sdk", params);
    }

    /**
     * XORs the bytes under the cursor with the repeating key, moving through the whole buffer.
     */
    public static void toggleMask(Buffer.UnsafeCursor cursor, byte[] key) {
        // keyIndex carries over between segments, so the key stays aligned across segment
        // boundaries.
        int keyLength = key.length;
        int keyIndex = 0;
        while (true) {
            // An unpositioned cursor (offset, start and end all -1, data null) skips the loop on
            // the first pass and is then moved to offset 0 by the seek below.
            byte[] data = cursor.data;
            int end = cursor.end;
            for (int i = cursor.start; i < end; i++) {
                // Wraps before use. Example: with a 4-byte key and a 6-byte first segment, the
                // bytes use key positions 0,1,2,3,0,1, and the next segment starts at 2.
                keyIndex = keyIndex % keyLength;
                data[i] ^= key[keyIndex];
                keyIndex++;
            }
            Buffer buffer = cursor.buffer;
            if (buffer == null) {
                throw new NullPointerException();
            }
            // Fires only when the cursor already sat at the end before this call; a normal walk
            // ends through the -1 returned by seek.
            if (cursor.offset == buffer.size()) {
                throw new IllegalStateException("no more bytes");
            }
            long offset = cursor.offset;
            // Seeks to the byte just after the current segment. Seeking to the buffer's size
            // returns -1, which ends the walk after the last segment, and also ends it at once for
            // an empty buffer.
            if (cursor.seek(offset == -1L ? 0L : offset + (cursor.end - cursor.start)) == -1) {
                return;
            }
        }
    }

    /**
     * Maps ROTATION_0 and ROTATION_180 to 2, and ROTATION_90 and ROTATION_270 to 1. A null
     * activity or an unrecognised rotation returns 0 without sending an event; a recognised
     * rotation is also reported through sendTuringEvent.
     */
    public static final int getRotationCode(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        String msg = "rotation current " + rotation;
        int orientation;
        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 2;
                break;
            case Surface.ROTATION_90:
                orientation = 1;
                break;
            case Surface.ROTATION_180:
                orientation = 2;
                break;
            case Surface.ROTATION_270:
                orientation = 1;
                break;
            default:
                return 0;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("result", orientation);
            params.put("key", "orientation");
        } catch (JSONException e) {
            e.printStackTrace();
            return orientation;
        }
        sendTuringEvent("turing_verify_sdk", params);
        return orientation;
    }

    /**
     * Lazy singleton. The handler is created at most once per process, and later calls return it
     * without locking.
     */
    public static MessageHandler getPushHandler(Context context) {
        if (pushHandler == null) {
            synchronized (MessageHandler.class) {
                if (pushHandler == null) {
                    pushHandler = createPushHandler(context);
                }
            }
        }
        return pushHandler;
    }

    /**
     * Starts a dedicated HandlerThread whose looper runs the handler. The session and the handler
     * share one state store. The session's back-reference is set after construction because the
     * handler needs the session first.
     */
    public static MessageHandler createPushHandler(Context context) {
        HandlerThread thread = new HandlerThread("wschannel");
        thread.start();
        WsStateStore store = new WsStateStore();
        WsPushSession session = new WsPushSession(context, store);
        WsBackoff backoff = new WsBackoff();
        MessageHandler handler = new MessageHandler(context, thread.getLooper(), new WsPingFactory(), store, session, backoff);
        session.messageHandler = handler;

        return handler;
    }

    /**
     * Same lazy-singleton pattern as getPushHandler, under the same lock.
     */
    public static MessageHandler getDispatchHandler(Context context) {
        if (dispatchHandler == null) {
            synchronized (MessageHandler.class) {
                if (dispatchHandler == null) {
                    dispatchHandler = createDispatchHandler(context);
                }
            }
        }
        return dispatchHandler;
    }

    /**
     * Starts its own "wschannel" thread, separate from the push handler's, so using both getters
     * leaves two threads with that name. The session handler's WeakHandler shares this looper and
     * ignores its messages; the dispatcher gets its back-reference after the handler exists.
     */
    public static MessageHandler createDispatchHandler(Context context) {
        HandlerThread handlerThread = new HandlerThread("wschannel");
        handlerThread.start();
        WsStateStore store = new WsStateStore();
        MessageDispatcher dispatcher = new MessageDispatcher(context, store);
        WsSessionHandler sessionHandler = new WsSessionHandler(context, new WeakHandler(handlerThread.getLooper(), new IgnoringMessageHandler()));
        MessageHandler handler = new MessageHandler(context, handlerThread.getLooper(), new WsAppStoreImpl(context), store, dispatcher, sessionHandler);
        dispatcher.messageHandler = handler;
        return handler;
    }

    /**
     * No active or unavailable network gives NONE, and Wi-Fi gives WIFI. Mobile subtypes UMTS,
     * EVDO 0/A/B, HSDPA, HSUPA, HSPA, eHRPD and HSPA+ give MOBILE_3G, LTE gives MOBILE_4G, and any
     * other subtype gives MOBILE. Any exception, such as a missing permission, also gives MOBILE.
     */
    public static NetworkType getNetworkType(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                int type = activeNetworkInfo.getType();
                // Other transports fall through to MOBILE.
                if (ConnectivityManager.TYPE_WIFI == type) {
                    return NetworkType.WIFI;
                }
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Without a TelephonyManager the subtype cannot be read, so plain MOBILE is
                    // reported.
                    if (telephonyManager == null) {
                        return NetworkType.MOBILE;
                    }
                    if (telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UMTS && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_EVDO_0
                            && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_EVDO_A && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_HSDPA
                            && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_HSUPA && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_HSPA
                            && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_EVDO_B && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_EHRPD
                            && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_HSPAP) {
                        if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                            return NetworkType.MOBILE_4G;
                        }
                        return NetworkType.MOBILE;
                    }
                    return NetworkType.MOBILE_3G;
                }
                return NetworkType.MOBILE;
            }
            return NetworkType.NONE;
        } catch (Throwable e) {
            return NetworkType.MOBILE;
        }
    }

    /**
     * Builds "<filesDir>/npth/selflib/lib<name>.so"; for example, name "foo" gives
     * ".../npth/selflib/libfoo.so". NpthGlobals.context must already be set.
     */
    public static String getSelfLibPath(String name) {
        String path = NpthGlobals.context.getFilesDir() + "/npth/selflib/lib" + name + ".so";
        return path;
    }

    /**
     * Reads an fd listing whose first line is skipped. Each later line is split on whitespace, and
     * its target is classified with classifyFd. The category seen most often is written to params
     * as "fd_leak_reason". A missing file writes nothing, and a read error keeps the counts
     * gathered so far. When counts tie, the winner depends on HashMap iteration order.
     */
    public static void addFdLeakReason(File file, Map<String, String> params) {
        if (file.exists()) {
            Map<String, Integer> reasonHistory = new HashMap<>();
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                // A file with no lines at all returns here without writing a reason.
                if (reader.readLine() == null) {
                    reader.close();
                    return;
                }

                String line;
                while ((line = reader.readLine()) != null
                ) {
                    String[] elementList = line.split("\\s++");
                    // A line with leading whitespace splits into a leading empty field, so three
                    // fields are needed then and two otherwise. Example: "12 ->
                    // /data/app/x/base.apk" splits into three fields, and its last field
                    // classifies as "apk".
                    if (elementList.length != 0 && (elementList[0].length() == 0 ? elementList.length >= 3 : elementList.length >= 2)) {
                        String fileName = elementList[elementList.length - 1];
                        // Socket lines can end with a remote address field; the target is then the
                        // field before it.
                        if (fileName.startsWith("remote_addr:")) {
                            fileName = elementList[elementList.length - 2];
                        }

                        String reason = classifyFd(fileName);
                        Integer count = reasonHistory.get(reason);
                        reasonHistory.put(reason, count != null ? count + 1 : 1);

                    }
                }
            } catch (Throwable throwable) {
                NpthLogger.log2("NPTH_CATCH", throwable);
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            if (!reasonHistory.isEmpty()) {
                String tempReason = null;
                int score = 0;
                for (String reason : reasonHistory.keySet()) {
                    int tempCount = reasonHistory.get(reason);
                    // Strictly greater, so the first key reached with the top count is kept.
                    if (score < tempCount) {
                        score = tempCount;
                        tempReason = reason;
                    }

                }
                params.put("fd_leak_reason", tempReason);
            }
        }
    }

    /**
     * Maps an fd target path to a coarse category used as the leak reason.
     */
    public static String classifyFd(String namespace) {
        // Prefix checks run before the substring checks, so "socket:" and "pipe:" entries are
        // never matched by later rules. An "anon_inode:" entry of an unlisted kind falls through
        // to the path checks and usually ends as "unknown".
        if (namespace.startsWith("socket:")) {
            return "socket";
        }
        if (namespace.startsWith("pipe:")) {
            return "pipe";
        }
        if (namespace.equals("/dev/ashmem")) {
            return "dev-ashmem";
        }
        if (namespace.startsWith("anon_inode:")) {
            if (namespace.contains("eventpoll")) {
                return "anon_inode-eventpoll";
            }
            if (namespace.contains("dmabuf")) {
                return "anon_inode-dmabuf";
            }
            if (namespace.contains("eventfd")) {
                return "anon_inode-eventfd";
            }
            if (namespace.contains("inotify")) {
                return "anon_inode-inotify";
            }
            if (namespace.contains("sync_fence")) {
                return "anon_inode-sync_fence";
            }
            if (namespace.contains("timerfd")) {
                return "anon_inode-timerfd";
            }
            if (namespace.contains("malitl")) {
                return "anon_inode-malitl";
            }
        }
        if (namespace.contains("/mmkv/")) {
            return "mmkv";
        }
        if (namespace.contains("/dataloader/")) {
            return "dataloader";
        }
        if (namespace.contains("/app_indicators/")) {
            return "app_indicators";
        }
        // Only the last path segment is examined for ".db" and ".apk". contains(".db") also counts
        // journal files, e.g. "/data/data/p/databases/a.db-wal" gives "db".
        String[] nameList = namespace.split("/");
        if (nameList.length > 0) {
            String fileName = nameList[nameList.length - 1];
            if (fileName.contains(".db")) {
                return "db";
            }
            if (fileName.endsWith(".apk")) {
                return "apk";
            }
        }
        // Checked only after the extension rules, so "/storage/emulated/0/x.apk" gives "apk",
        // while "/storage/emulated/0/x.mp4" gives "storage".
        if (namespace.startsWith("/storage")) {
            return "storage";
        }
        return "unknown";
    }

    /**
     * Must run after at least one recordTiming call, which creates timings; only JSONException is
     * caught here. Example: baseline 100 and now 200 store total 100.
     */
    public static void logInitCost() {
        long costTime = SystemClock.uptimeMillis();
        try {
            timings.put("total", costTime - initStartTime);
            FileUtils.logDebug("npth init total cost : " + (costTime - initStartTime) + " ms");
        } catch (JSONException ignored) {
        }
    }

    /**
     * Only the first monitor of the client type is asked; with no such monitor, or no list, the
     * answer is false.
     */
    public static boolean isServiceEnabled(String serviceName) {
        if (monitors == null) {
            return false;
        }
        SlardarClient monitor = null;
        for (int i = 0; i < monitors.size(); i++) {
            Monitor m = monitors.get(i);
            if (m instanceof SlardarClient) {
                monitor = (SlardarClient) m;
                break;
            }
        }
        return monitor != null && monitor.isServiceEnabled(serviceName);
    }

    /**
     * Appends a line of the form "name content millis" ending in a newline to this process's track
     * file. It does nothing when no file can be resolved, and write failures are ignored.
     */
    public static void appendProcessTrack(String name, String content) {
        try {
            File file = getProcessTrackFile();
            if (file != null) {
                content = name + ' ' + content + ' ' + System.currentTimeMillis() + '\n';
                FileUtils.appendText(file, content, true);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * The day index is whole UTC days since the epoch; for example, 172,800,000 ms gives day 2.
     * The file is "<npth dir>/npth/ProcessTrack/<day>/<process>.txt" with ':' replaced by '_', so
     * "com.x:push" becomes "com.x_push.txt".
     */
    public static File getProcessTrackFile() {
        if (processTrackFile == null) {
            String processName = getProcessName(NpthGlobals.context);
            if (processName == null) {
                return null;
            } else {
                long time = System.currentTimeMillis();
                long day = (time - (time % 86400000)) / 86400000;

                File processTrackDir = new File(FileUtils.getNpthDir(NpthGlobals.context), "npth/ProcessTrack/" + day);
                processTrackFile = new File(processTrackDir, processName.replace(':', '_') + ".txt");
                TaskQueue queue = DefaultThreadHolder.getHolder();
                // The cleaner is queued 15 seconds out, only on the call that first fixes the
                // file.
                queue.postDelayed(queue.wrap(new TrackFileCleaner()), 15000L);
            }

        }
        return processTrackFile;
    }

    /**
     * Takes a millisecond timestamp, despite the parameter name, and maps it to the same day
     * folder getProcessTrackFile uses.
     */
    public static File getProcessTrackDir(long day) {
        long time = (day - (day % 86400000)) / 86400000;
        File processTrackDir = new File(FileUtils.getNpthDir(NpthGlobals.context), "npth/ProcessTrack/" + time);
        return processTrackDir;
    }

    /**
     * For each track file in that day's folder, keeps the newest line starting with fuzzyTime and
     * keys it by process name, with '_' turned back into ':' and ".txt" removed. A missing folder
     * gives an empty map, and files that fail to read are skipped.
     */
    public static HashMap<String, ProcessTrackEntry> getProcessTrackEntries(long day, String fuzzyTime) {
        long time = (day - (day % 86400000)) / 86400000;

        File processTrackDir = new File(FileUtils.getNpthDir(NpthGlobals.context), "npth/ProcessTrack/" + time);
        String[] processTrackFiles = processTrackDir.list();
        HashMap<String, ProcessTrackEntry> process = new HashMap<>();
        if (processTrackFiles != null) {
            for (String fileName: processTrackFiles) {
                File file = new File(processTrackDir, fileName);
                long fileSize = file.length();
                long offSet = 0;
                // Files over 1 MiB are read only from their last 512 KiB; for example, a
                // 2,000,000-byte file is read from offset 1,475,712.
                if (fileSize > 1024 * 1024) {
                    offSet = fileSize - 1024 * 512;
                }

                try {
                    JSONArray tracks = FileUtils.readTailArray(file, offSet);
                    // Scans from the end so the most recent matching line wins.
                    for (int index = tracks.length() - 1; index >= 0; index--) {
                        String line = tracks.optString(index);
                        if (!TextUtils.isEmpty(line) && line.startsWith(fuzzyTime)) {
                            process.put(fileName.replace('_', ':').replace(".txt", ""), new ProcessTrackEntry(line));
                            break;
                        }
                    }
                } catch (IOException e) {
                }
            }
        }


        return process;
    }

    /**
     * Loads "<package>.BuildConfig" by reflection. The checked flag is set even on failure, so
     * later calls return null without retrying.
     */
    public static Class<?> getBuildConfigClass(Context context) {
        if (buildConfigClass == null && !buildConfigChecked) {
            try {
                buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            } catch (ClassNotFoundException ignored) {
            }
            buildConfigChecked = true;
        }
        return buildConfigClass;
    }

    /**
     * Keeps the map's iteration order, and null values become pairs with null values. A null map
     * gives an empty list.
     */
    public static List<NameValuePair> toFieldList(Map<String, String> map) {
        List<NameValuePair> result = new LinkedList<>();
        if (map != null) {
            for (String key : map.keySet()) {
                result.add(new NameValuePair(key, map.get(key)));
            }
        }
        return result;
    }

    /**
     * Negative readings clamp to 0. Multiplying by a long avoids int overflow: 3,000,000 kB gives
     * 3,072,000,000, which is beyond the int range.
     */
    public static long kbToBytes(int kb) {
        if (kb < 0) {
            return 0L;
        }
        return kb * 1024L;
    }

    /**
     * A null or empty value gives null. Otherwise each UTF-8 byte is XORed with 5 before
     * ByteEncoder encodes the result; for example, 'A' (0x41) becomes 0x44. Applying the same XOR
     * again restores the bytes. On any exception the input string is returned unchanged.
     */
    public static String xorEncode(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            byte[] bytes = value.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 5;
            }
            value = ByteEncoder.encode(bytes, 0, bytes.length);
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Sends "data" and "header" fields followed by the file part. It returns true whenever finish
     * completes without an IOException, whatever the server answered.
     */
    public static boolean uploadFile(String url, String header, String data, File file) {
        try {

            MultipartBody write = new MultipartBody(url, "UTF-8", false);

            write.addField("data", data, false);
            write.addField("header", header, false);

            write.addFileHeader("file");
            write.addFileContent(file);
            // Ends the file part's content before finish writes the closing boundary.
            write.writeBytes("\r\n".getBytes());

            write.finish();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With no aid entries, the header alone is uploaded once. Otherwise each entry is uploaded as
     * a new object built by merging the header and then the entry.
     */
    public static boolean uploadFromFile(JSONObject header, JSONArray aidData, UploadParams.UploadCallback callback) {
        if (FileUtils.isEmptyArray(aidData)) {
            FileUtils.logDebug("uploadFromFile with empty aid Data ");
            return callback.upload(header);
        }
        boolean success = true;
        for (int i = 0; i < aidData.length(); i++) {
            JSONObject aidJson = aidData.optJSONObject(i);
            if (aidJson == null) {
                // The first entry that is not an object ends the loop, and entries after it are
                // not uploaded.
                break;
            }
            JSONObject content = new JSONObject();
            ExtraFilters.merge(content, header);
            ExtraFilters.merge(content, aidJson);
            FileUtils.logDebug("uploadFromFile with aidData " + aidJson);
            // &= does not short-circuit, so every entry is still uploaded after a failure. Results
            // true, false, true give false after three uploads.
            success &= callback.upload(content);
        }
        return success;
    }

    /**
     * Returns 201 while uploads are stopped and 207 on an IOException. Any parsable or unparsable
     * response gives code 0, carrying either the parsed JSON or the JSONException.
     */
    public static UploadResult uploadCrashLog(String baseUrl, String headerString, File... attachments) {
        if (NpthCore.stopUpload) {
            return new UploadResult(201);
        }
        try {
            String url = appendQuery(baseUrl, "have_dump=true&encrypt=true");

            MultipartBody multipartBody = new MultipartBody(url, "UTF-8", true);

            multipartBody.addField("json", headerString, true);

            multipartBody.addFileHeader("file");
            // Attachments go through the gzip stream when the body was built with gzip on, and
            // straight to the raw stream otherwise.
            FileUtils.writeFiles(multipartBody.gzip ? multipartBody.gzipOutputStream : multipartBody.outputStream, attachments);
            multipartBody.writeBytes("\r\n".getBytes());


            String result = multipartBody.finish();
            try {
                JSONObject rsp = new JSONObject(result);
                FileUtils.logDebug("success upload crash log");
                return new UploadResult(0, rsp);
            } catch (JSONException e) {
                FileUtils.logDebug("err upload crash log");
                return new UploadResult(0, e);
            }

        } catch (IOException e) {
            e.printStackTrace();
            FileUtils.logError("err upload crash log " + e);
            return new UploadResult(207);
        }
    }

    /**
     * An empty body or URL gives 201, and any throwable, including a malformed URL from postData,
     * gives 207. getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    public static UploadResult postJson(String url, String body, boolean needEncrypt) {
        try {
            if (!TextUtils.isEmpty(body) && !TextUtils.isEmpty(url)) {
                byte[] bytes = body.getBytes();
                return postData(url, bytes, CompressionType.GZIP, "application/json; charset=utf-8", needEncrypt);
            } else {
                return new UploadResult(201);
            }
        } catch (Throwable e) {
            FileUtils.logException(e);
            return new UploadResult(207, e);
        }
    }

    public static UploadResult postJsonDefault(String url, String body) {
        return postJson(url, body, true);
    }

    /**
     * Result codes here are 201 for stopped uploads or a null URL, and 202 when gzip writing
     * failed. Everything else comes from httpRequest. A null body is sent as an empty one.
     */
    public static UploadResult postData(
            String baseUrl,
            byte[] data,
            CompressionType type,
            @SuppressWarnings("SameParameterValue") String contentType,
            boolean withEncrypt
    ) throws IOException {
        if (NpthCore.stopUpload) {
            return new UploadResult(201);
        }
        String contentEncoding;
        if (baseUrl == null) {
            return new UploadResult(201);
        }

        if (data == null) {
            data = new byte[0];
        }

        byte[] result;
        int len = data.length;
        // Only payloads over 128 bytes are compressed; smaller ones are sent raw with no
        // Content-Encoding header.
        if (CompressionType.GZIP == type && len > 128) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            boolean written = true;
            try {
                gzipOutputStream.write(data);
            } catch (Throwable e) {
                written = false;
                try {
                    FileUtils.logException(e);
                } finally {
                    gzipOutputStream.close();
                }
            }
            if (written) {
                // Closing writes the gzip trailer, which must happen before the bytes are copied
                // out.
                gzipOutputStream.close();
                result = byteArrayOutputStream.toByteArray();
            } else {
                result = null;
            }
            contentEncoding = "gzip";
        } else if (CompressionType.DEFLATER == type && len > 128) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
            Deflater deflater = new Deflater();
            deflater.setInput(data);
            deflater.finish();
            byte[] buf = new byte[8192];
            // Drains the compressed output in 8 KiB chunks until the deflater reports it is
            // finished.
            while (!deflater.finished()) {
                byteArrayOutputStream.write(buf, 0, deflater.deflate(buf));
            }
            // Releases the deflater's native zlib memory.
            deflater.end();
            result = byteArrayOutputStream.toByteArray();
            contentEncoding = "deflate";
        } else {
            result = data;
            contentEncoding = null;
        }

        if (result == null) {
            return new UploadResult(202);
        } else {
            String url = baseUrl;
            if (withEncrypt) {
                // A null from encrypt leaves the payload, URL and content type as they were, so
                // the request goes out unencrypted.
                byte[] encryptResult = ((ConfigManager.EncryptImpl) NpthGlobals.config.getEncryptImpl()).encrypt(result);
                if (encryptResult != null) {
                    // new URL can throw MalformedURLException, which propagates to the caller as
                    // an IOException.
                    boolean hasQuery = !TextUtils.isEmpty(new URL(baseUrl).getQuery());
                    if (hasQuery) {
                        url = baseUrl.endsWith("&")
                                ? baseUrl
                                : baseUrl + "&";
                    } else {
                        url = baseUrl.endsWith("?")
                                ? baseUrl
                                : baseUrl + "?";
                    }
                    url += "tt_data=a";
                    result = encryptResult;
                    contentType = "application/octet-stream;tt-data=a";

                }
            }

            return httpRequest(url, result, contentType, contentEncoding, "POST", true);
        }
    }

    /**
     * Returns 204 with the response bytes only for HTTP 200, gunzipping them when the response
     * says gzip. Any other status, including other 2xx codes, gives 206 with a message. Any
     * throwable, including a null method, gives 207. The connection and input stream are always
     * released in the finally block.
     */
    public static UploadResult httpRequest(
            String urlString,
            byte[] body,
            String contentType,
            String contentEncoding,
            String requestMethod,
            boolean doOutput
    ) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            if (doOutput) {
                conn.setDoOutput(true);
            } else {
                conn.setDoOutput(false);
            }
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            if (contentEncoding != null) {
                conn.setRequestProperty("Content-Encoding", contentEncoding);
            }
            // Setting Accept-Encoding explicitly turns off HttpURLConnection's transparent
            // decompression, which is why the gzip response is unwrapped by hand below.
            conn.setRequestProperty("Accept-Encoding", "gzip");
            if (requestMethod == null) {
                throw new IllegalArgumentException("request method is not null");
            } else {
                conn.setRequestMethod(requestMethod);
            }
            // A null or empty body skips opening the output stream entirely.
            if (body != null && body.length > 0) {
                DataOutputStream out = null;
                try {
                    out = new DataOutputStream(conn.getOutputStream());
                    out.write(body);
                    out.flush();
                } finally {
                    closeQuietly(out);
                }
            }
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                    GZIPInputStream gzipInputStream = null;
                    try {
                        gzipInputStream = new GZIPInputStream(is);
                        return new UploadResult(204, readStreamClosing(gzipInputStream));
                    } finally {
                        closeQuietly(gzipInputStream);
                    }
                } else {
                    return new UploadResult(204, readStreamClosing(is));
                }
            } else {
                return new UploadResult(206, "http response code " + responseCode);
            }
        } catch (Throwable e) {
            FileUtils.logThrowable(e);
            return new UploadResult(207, e);
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ignore) {
                }
            }
            closeQuietly(is);
        }
    }

    /**
     * Only IOException is swallowed; runtime exceptions from close still propagate.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads to end of stream in 8 KiB chunks and then closes the input. If a read throws, the
     * input is not closed here, and httpRequest's finally block closes it instead.
     */
    public static byte[] readStreamClosing(InputStream is) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[8192];
        int count;
        while (true) {
            count = is.read(data);
            if (-1 == count) {
                break;
            }
            byteArrayOutputStream.write(data, 0, count);
        }
        is.close();

        try {
            return byteArrayOutputStream.toByteArray();
        } finally {
            closeQuietly(byteArrayOutputStream);
        }
    }

    /**
     * Unlike readStreamClosing, this leaves the stream open; closing it is the caller's job.
     */
    public static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count;
        while (true) {
            count = is.read(data);
            if (-1 == count) {
                break;
            }
            byteArrayOutputStream.write(data, 0, count);
        }

        return byteArrayOutputStream.toByteArray();
    }

    public static String appendQuery(String url, String query) {
        try {
            boolean hasQuery = !TextUtils.isEmpty(new URL(url).getQuery());
            if (hasQuery) {
                url = url.endsWith("&") ? url : url + "&";
            } else {
                url = url.endsWith("?") ? url : url + "?";
            }
            url = url + query;
        } catch (Throwable ignore) {
        }
        return url;
    }

    public static String getJavaCrashUrl() {
        return NpthGlobals.config.getJavaCrashUploadUrl();
    }

    /**
     * Entries whose key or value is null or empty are dropped. A null map or any exception gives
     * null.
     */
    public static String mapToJson(Map<String, String> data) {
        if (data == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            for (String key : data.keySet()) {
                String value = data.get(key);
                if (!isEmptyString(key) && !isEmptyString(value)) {
                    json.put(key, value);
                }
            }
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Whether an id string is unusable: null, empty, or made of '0' characters only (a zeroed id).
     */
    public static boolean isInvalid(String id) {
        if (isEmptyString(id)) {
            return true;
        }
        for (int i = 0; i < id.length(); i++) {
            if (id.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * A null object or an empty key does nothing. With Android's org.json, a null value removes
     * the key instead of storing it.
     */
    public static void putSafe(JSONObject jsonObject, String key, Object value) {
        if (jsonObject == null || isEmptyString(key)) {
            return;
        }
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries public methods, including inherited ones, first. If that fails it tries methods
     * declared on the class itself at any visibility, without making them accessible. It returns
     * null when both fail, or when the class is null or the name is empty.
     */
    public static Method getMethodSafely(Class<?> clazz, String name, Class<?>[] parameterTypes) {
        Method method = null;
        if (clazz != null && !isEmptyString(name)) {
            try {
                Logger.d("ReflectUtils", "thread id : " + Thread.currentThread().getName());
                method = clazz.getMethod(name, parameterTypes);
            } catch (Throwable e) {
                Logger.e("ReflectUtils", "exception in getMethod, pkg : " + clazz.getName() + ", function : "
                        + name + ", " + e.toString());
                try {
                    method = clazz.getDeclaredMethod(name, parameterTypes);
                } catch (Throwable ignored) {
                }
            }
        }
        return method;
    }

    /**
     * Walks from the runtime class up through its superclasses and returns the most derived
     * declaration. The walk stops before Object, so methods declared only on Object are not found.
     * The target must be non-null.
     */
    public static Method findDeclaredMethod(Object target, String name, Class<?>... parameterTypes) {
        Class<?> clazz = target.getClass();
        while (clazz != Object.class) {
            if (clazz == null) {
                return null;
            }
            try {
                return clazz.getDeclaredMethod(name, parameterTypes);
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Prints the seven fields in a fixed order, one per line, between header and footer lines.
     */
    public static String describeProcessErrorState(ActivityManager.ProcessErrorStateInfo errorState) {
        StringBuilder sb = new StringBuilder();
        sb.append("|------------- processErrorStateInfo--------------|");
        sb.append("\n");
        sb.append("condition: ").append(errorState.condition);
        sb.append("\n");
        sb.append("processName: ").append(errorState.processName);
        sb.append("\n");
        sb.append("pid: ").append(errorState.pid);
        sb.append("\n");
        sb.append("uid: ").append(errorState.uid);
        sb.append("\n");
        sb.append("tag: ").append(errorState.tag);
        sb.append("\n");
        sb.append("shortMsg : ").append(errorState.shortMsg);
        sb.append("\n");
        sb.append("longMsg : ").append(errorState.longMsg);
        sb.append("\n");
        sb.append("-----------------------end----------------------------");
        return sb.toString();
    }

    /**
     * Compares the seven fields as strings. A null field reads as "null", so two null fields
     * match, and so do a null field and the literal text "null".
     */
    public static boolean isSameErrorState(ActivityManager.ProcessErrorStateInfo stateInfo1, ActivityManager.ProcessErrorStateInfo stateInfo2) {
        return String.valueOf(stateInfo1.condition).equals(String.valueOf(stateInfo2.condition))
                && String.valueOf(stateInfo1.processName).equals(String.valueOf(stateInfo2.processName))
                && String.valueOf(stateInfo1.pid).equals(String.valueOf(stateInfo2.pid))
                && String.valueOf(stateInfo1.uid).equals(String.valueOf(stateInfo2.uid))
                && String.valueOf(stateInfo1.tag).equals(String.valueOf(stateInfo2.tag))
                && String.valueOf(stateInfo1.shortMsg).equals(String.valueOf(stateInfo2.shortMsg))
                && String.valueOf(stateInfo1.longMsg).equals(String.valueOf(stateInfo2.longMsg));
    }

    public static <T> boolean isEmptyList(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Any exception gives false, while getNetworkType maps exceptions to MOBILE.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetAvailable = false;
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = conn.getActiveNetworkInfo();
            if (network != null && network.isAvailable()) {
                isNetAvailable = true;
            }
        } catch (Exception e) {
            //ignore
        }

        return isNetAvailable;
    }

    public static byte[] fetchBytes(String baseUrl, Map<String, String> params) {
        String url = baseUrl;
        if (!TextUtils.isDigitsOnly(baseUrl) && params != null && !params.isEmpty()) {
            final StringBuilder sb = new StringBuilder(baseUrl);
            if (!baseUrl.contains("?")) {
                sb.append("?");
            }
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        if (!sb.toString().endsWith("?")) {
                            sb.append("&");
                        }
                        sb.append(urlEncode(entry.getKey().toString(), "UTF-8"));
                        sb.append("=");
                        sb.append(urlEncode(entry.getValue().toString(), "UTF-8"));
                    }
                }
                url = sb.toString();
            } catch (Exception ignored) {
                return httpRequest(baseUrl, null, "application/json; charset=utf-8", "gzip", "GET", false).data;
            }
        }

        return httpRequest(url, null, "application/json; charset=utf-8", "gzip", "GET", false).data;
    }

    /**
     * A null encoding name falls back to UTF-8; an unsupported name is rethrown as
     * IllegalArgumentException.
     */
    public static String urlEncode(String content, String encode) {
        try {
            return URLEncoder.encode(content, encode == null ? "UTF-8" : encode);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Checks a WebSocket close code against RFC 6455 and returns null when it may be sent.
     * Examples: 999 and 5000 give the range message, 1005 and 2000 are reserved, and 1001, 3000
     * and 4999 give null.
     */
    public static String getCloseCodeError(int closeCode) {
        if (closeCode >= 1000 && closeCode < 5000) {
            if (closeCode >= 1004 && closeCode <= 1006
                    || closeCode >= 1012 && closeCode <= 2999) {
                return "Code " + closeCode + " is reserved and may not be used.";
            }
        } else {
            return "Code must be in range [1000,5000): " + closeCode;
        }
        return null;
    }

    /**
     * Both null or empty counts as the same, so null and "" match; otherwise plain equals, so "a"
     * and null differ.
     */
    public static boolean isSameOrEmpty(String before, String after) {
        return isEmptyString(before) && isEmptyString(after) || before != null && before.equals(after);
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException, naming the parameter.
     */
    public static void checkNotNull(Object obj, String name) {
        if (obj == null) {
            throw new IllegalArgumentException("param " + name + " can't be null !!");
        }
    }

    /**
     * Any name with ':' is a sub-process. Otherwise the name must equal the package name or the
     * application's declared process name; an unknown or empty name gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null && processName.contains(":")) {
            return false;
        } else if (processName != null && processName.equals(context.getPackageName())) {
            return true;
        } else if (processName != null && processName.equals(context.getApplicationInfo().processName)) {
            return true;
        }
        return false;
    }

    /**
     * Tries the cached name, then the running-process entry for our pid, then /proc/<pid>/cmdline.
     * A null process list throws inside the try and falls through to /proc. An empty result is
     * returned as "" and is not treated as cached, so the lookup repeats on the next call.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            int myPid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == myPid) {
                        processName = info.processName;
                        return processName;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        String procCmdline = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder builder = new StringBuilder();
            // Stops at the first NUL byte or at end of file; ISO-8859-1 maps each byte to exactly
            // one char.
            while ((c = in.read()) > 0) {
                builder.append((char) c);
            }
            procCmdline = builder.toString();
        } catch (Throwable ignored) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
        processName = procCmdline;
        return processName == null ? "" : processName;
    }

    /**
     * True for any text starting with "http", which includes "https"; the URL is not parsed
     * further.
     */
    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * A null context, an unknown package or a missing metaData bundle all give null.
     */
    public static Object getMetaDataObject(Context context, String key) {
        if (context == null) {
            return null;
        }

        try {
            // Without GET_META_DATA, metaData is not filled in.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A missing key gives -1; a present value must be an Integer, or the cast throws
     * ClassCastException.
     */
    public static int getMetaDataInt(Context context, String key) {
        Object value = getMetaDataObject(context, key);
        return value == null ? -1 : ((Integer) value).intValue();
    }

    /**
     * The first call only creates timings and sets the baseline, recording nothing under its own
     * name. Each later call stores milliseconds since the previous call under its name, and a
     * repeated name overwrites the earlier value. Example: calls at 100 (A), 130 (B) and 180 (C)
     * store B=30 and C=50.
     */
    public static void recordTiming(String method) {
        long time = SystemClock.uptimeMillis();
        if (timings == null) {
            timings = new JSONObject();
            initStartTime = time;
        } else {
            try {
                timings.put(method, time - lastStepTime);
            } catch (JSONException ignored) {
            }
        }

        lastStepTime = time;
    }


    /**
     * When logerr.txt exists in the process directory, it first dumps logcat into logcat.txt and
     * records whether that worked. It then returns the tail read from the process path. Any
     * throwable is logged and gives null.
     */
    public static JSONArray readLogcat(String name) {
        try {
            String processName = name;

            File targetFile = new File(FileUtils.getProcessDir(NpthGlobals.context, processName), "logcat.txt");
            File errorFile = new File(FileUtils.getProcessDir(NpthGlobals.context, processName), "logerr.txt");
            boolean success = false;
            if (errorFile.exists()) {
                success = FileUtils.dumpLogcat(targetFile);
                if (success) {
                    MonitorStats.record(true, "single_logcat", 1, 1);
                } else {
                    MonitorStats.record(false, "single_logcat", 1, 3);
                }

            }
            return readLogTail(FileUtils.getProcessDirByName(name, true).getAbsolutePath());
        } catch (Throwable e) {
            NpthLogger.log2("NPTH_CATCH", e);
        }
        return null;
    }

    /**
     * A null context counts as background exactly when the crash config is disabled. With the
     * config enabled the answer is always false. Otherwise the first process with foreground
     * importance is found, and its first package is compared with ours; failing to look this up
     * counts as background.
     */
    public static boolean isBackground(Context context) {
        if (context == null) {
            return !CrashConfig.getInstance().enabled;
        }
        if (!CrashConfig.getInstance().enabled) {
            String packageName = context.getPackageName();
            boolean foreground = false;
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    int apiLevel = Build.VERSION.SDK_INT;
                    List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
                    if (appProcessInfoList != null) {
                        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
                            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                foreground = packageName.equals(appProcessInfo.pkgList[0]);
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            if (!foreground) {
                return true;
            }
        }
        return false;
    }

    public static int getMeminfoCount(String processName) {
        // Parses meminfo.txt from the process directory and returns the parser's result.
        return new MeminfoParser(new File(FileUtils.getProcessDir(NpthGlobals.context, processName), "meminfo.txt")).parse();
    }

    public static int getThreadsCount(String processName) {
        // Parses threads.txt from the process directory and returns the parser's result.
        return new ThreadsParser(new File(FileUtils.getProcessDir(NpthGlobals.context, processName), "threads.txt")).parse();
    }

    /**
     * Queues the upload task with zero delay on the shared worker queue, so the caller does not
     * wait for the network.
     */
    public static void uploadLog(final String urlString, final String status) {
        TaskQueue queue = DefaultThreadHolder.getHolder();
        queue.postDelayed(queue.wrap(new LogUploadTask(urlString, status)), 0L);
    }

    /**
     * Files over 512,000 bytes are read only from their last 512,000 bytes; for example, a
     * 600,000-byte file is read from offset 88,000. An IOException gives null silently, and other
     * throwables are logged and give null.
     */
    public static JSONArray readLogTail(String filePath) {
        try {
            long tailByteCount = 512 * 1000;
            File file = new File(filePath);
            if (file.length() > tailByteCount) {
                return FileUtils.readTailArray(file, file.length() - tailByteCount);
            } else {
                return FileUtils.readJsonArray(filePath);
            }
        } catch (IOException e) {
        } catch (Throwable e) {
            FileUtils.logThrowable(e);
        }
        return null;
    }

    /**
     * An empty tag becomes "bw", and a missing prefix is added: "Monitor" gives "bw_Monitor",
     * while "bw_x" stays as it is.
     */
    public static String toBwTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = "bw";
        } else if (!tag.startsWith("bw_")) {
            tag = "bw_" + tag;
        }
        return tag;
    }

    /**
     * Groups Java-side lines that start with "[tid:0" and end with "sigstack:0x0]" by the text
     * after "[routine:0x", then joins each group with the native-side line carrying that address.
     * When no Java line qualifies, the native file is not read and the result is empty.
     */
    public static JSONArray mergeStackTraces(File javaFile, File nativeFile) {
        TrackSource javaTrackSource = new FileTrackSource(javaFile);
        List<String> sustains;
        ListMultiMap<String> sustainMap = new ListMultiMap<>();
        try {
            JSONArray stackTraceArray = FileUtils.readJsonArray(javaTrackSource.file.getAbsolutePath());
            if (stackTraceArray != null) {
                for (int i = 0; i < stackTraceArray.length(); i++) {
                    String stackTraceLine = stackTraceArray.optString(i);
                    if (!TextUtils.isEmpty(stackTraceLine) && stackTraceLine.startsWith("[tid:0") && stackTraceLine.endsWith("sigstack:0x0]")) {
                        int start = stackTraceLine.indexOf("[routine:0x");
                        // "[routine:0x" is 11 characters, so start + 11 is the first hex digit and
                        // the key runs up to the next ']'.
                        int end = stackTraceLine.indexOf(']', start + 11);
                        String addr;
                        // If the marker is absent, start is -1, and such lines are grouped under
                        // "unknown addr".
                        if (start > 0) {
                            addr = stackTraceLine.substring(start + 11, end);
                        } else {
                            addr = "unknown addr";
                        }

                        sustains = sustainMap.getOrCreate(addr);
                        sustains.add(stackTraceLine);
                    }
                }
            }
        } catch (IOException ignored) {
        } catch (Throwable throwable) {
            NpthLogger.log2("NPTH_CATCH", throwable);
        }
        TrackSource nativeTrackSource = new RemoteTrackSource(nativeFile);
        JSONArray results = new JSONArray();
        if (!sustainMap.isEmpty()) {
            try {
                JSONArray nativeStackTraceArray = FileUtils.readJsonArray(nativeTrackSource.file.getAbsolutePath());
                if (nativeStackTraceArray != null) {
                    for (int i = 0; i < nativeStackTraceArray.length(); i++) {
                        String nativeStackTraceLine = nativeStackTraceArray.optString(i);
                        if (!TextUtils.isEmpty(nativeStackTraceLine)) {
                            // The native address runs from index 2 up to the first ':', so
                            // "0x7f12ab:libfoo.so" gives "7f12ab", matching the routine key
                            // without its "0x". A line with no ':' makes substring throw; the
                            // catch below logs it, and lines already merged are kept.
                            String addr = nativeStackTraceLine.substring(2, nativeStackTraceLine.indexOf(":"));
                            if (sustainMap.containsKey(addr)) {
                                List<String> javaStacks = sustainMap.get(addr);
                                if (javaStacks != null) {
                                    for (String javaStack : javaStacks) {
                                        results.put(javaStack + " " + nativeStackTraceLine);
                                    }
                                    // The group is removed once merged, so a later native line
                                    // with the same address adds nothing.
                                    sustainMap.remove(addr);
                                }
                            }
                        }
                    }
                    // Java lines with no native match are kept with a placeholder frame. This
                    // happens only when the native file was read; a null or unreadable file yields
                    // no leftovers.
                    for (List<String> leftJavaTraceList: sustainMap.values()) {
                        for (String leftJavaTraceItem: leftJavaTraceList) {
                            results.put(leftJavaTraceItem + "  " + "0x000000:unknown");
                        }
                    }
                }
            } catch (IOException ignored) {
            } catch (Throwable throwable) {
                NpthLogger.log2("NPTH_CATCH", throwable);
            }
        }
        return results;
    }

    public static INetworkApi getNetworkApi(String appId) {
        // Looks up the network API service registered for this app id.
        return ServiceLocator.forKey(appId).get(INetworkApi.class);
    }

    public static boolean isMainThreadStalled() {
        PrinterDispatcher dispatcher = PrinterDispatcher.getInstance();
        // -1 means no message end has been recorded yet. Example: last end at 10,000 with now at
        // 15,001 gives true, while 15,000 gives false.
        return dispatcher.lastEndTime != -1 && SystemClock.uptimeMillis() - dispatcher.lastEndTime > 5000;
    }

    /**
     * Whether this process may clean up the track files all processes share: only the main
     * process does.
     */
    public static boolean isAllowed(Context context) {
        return context != null && isMainProcess(context);
    }

    /**
     * Logs a debug line under the tag, turned into a "bw_" tag as {@link #toBwTag} does.
     */
    public static void log(String tag) {
        Logger.d(toBwTag(tag), tag);
    }

    /**
     * The log tag of a web component: the "bw_" tag {@link #toBwTag} gives.
     */
    public static String getLogTag(String tag) {
        return toBwTag(tag);
    }

    /**
     * Logs an error line under the tag, turned into a "bw_" tag as {@link #toBwTag} does.
     */
    public static void logError(String tag) {
        Logger.e(toBwTag(tag), tag);
    }

    /**
     * Close causes, each carrying the string reported for it in reason; for example,
     * CLOSE_REASON_BACK carries "back_close".
     */
    public enum CloseReason {
        CLOSE_REASON_MASK("mask_click_close"),
        CLOSE_REASON_BACK("back_close"),
        CLOSE_REASON_APP("app_close"),
        CLOSE_FB_MASK("close_fb_mask"),
        CLOSE_FB_CLOSE("close_fb_close"),
        CLOSE_FB_FEEDBACK("close_fb_feedback"),
        CLOSE_FB_SYSTEM("close_fb_system");

        public String reason;

        CloseReason(String reason) {
            this.reason = reason;
        }
    }
}
