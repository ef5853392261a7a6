package app.util3;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;

import com.bytedance.common.utility.Logger;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.push.settings.LocalFrequencySettings;
import com.bytedance.services.apm.api.IApmAgent;
import com.bytedance.services.apm.api.IEnsure;
import com.bytedance.services.slardar.config.IConfigManager;
import com.bytedance.ttnet.TTNetInit;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings$$Impl;
import com.fenrozo.commonbusiness.settings.ab.IABSettings$$Impl;
import com.ss.android.account.adapter.MonitorAdapter;
import com.ss.android.message.NotifyService;
import com.ss.android.message.log.LogService;
import com.ss.android.push.DefaultReceiver;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

import account.login.callback.AppEnvironment;
import account.login.callback.DebugEnvironment;
import app.monitor.report.ApmConfig;
import app.apm.event.MonitorEvent;
import app.apm.log.ApmLog;
import app.apm.trace.MethodItem;
import app.apm.trace.TraceClock;
import app.apm.tree.MethodComparator;
import app.apm.tree.TreeNode;
import app.apm.tree.TrimStrategy;
import app.apm.trim.DefaultTrimStrategy;
import app.service.registry.ServiceRegistry;
import app.chain.Chain;
import app.chain.ChainConfig;
import app.chain.ChainParent;
import app.chain.Interceptor;
import app.chain.RealChain;
import app.channel.ChannelOptions;
import app.channel.dispatch.ChannelDispatcher;
import app.channel.listener.ChannelListener;
import app.common.util.ReflectionHelper;
import app.common.util.task.NamedTask;
import app.common.util.task.Task;
import app.common.util.task.TaskType;
import app.core.tasks.SafeRunner;
import app.core.tasks.model.PendingTask;
import app.core.tasks.model.TaskConfig;
import app.integration.TTNetDepend;
import app.integration.UrlConfig;
import app.memory.core.MemoryMonitor;
import app.memory.hprof.HprofShrinker;
import app.memory.hprof.RawValue;
import app.memory.log.MemoryLog;
import app.memory.state.DumpState;
import app.memory.storage.MemoryFiles;
import app.monitor.collect.MemoryCollector;
import app.monitor.model.MemoryInfo;
import app.monitor.util.ThreadDirFilter;
import app.net.http.HttpConfig;
import app.net.http.util.ResponseUtils;
import app.net.request.RequestInfo;
import app.net.util.HeaderUtils;
import app.util.NetworkUtils;
import app.net.util.SafeMap;
import netsdk.env.EnvironmentConfig;
import passport.api.response.ApiResponse;
import app.passport.sdk.api.BindApiResponse;
import app.passport.sdk.api.UserApiResponse;
import app.passport.sdk.env.TestEnvironment;
import app.auth.provider.service.LoginServiceLoader;
import app.passport.sdk.monitor.PassportMonitor;
import passport.api.response.BaseResponse;
import passport.api.response.LogoutResponse;
import app.passport.sdk.oauth.OauthError;
import app.passport.sdk.region.CountryCodeData;
import app.passport.sdk.request.LoginRequest;
import account.sdk.result.BaseResult;
import lib.sdk.push.PushManager;
import app.push.check.ComponentChecker;
import app.push.check.ComponentSpec;
import lib.sdk.push.log.PushLogger;
import app.push.frequency.FrequencyConfig;
import app.push.monitor.PushMonitorImpl;
import lib.sdk.push.api.ProviderKey;
import lib.sdk.push.settings.SettingsProvider;
import app.push.strategy.FrequencyManager;
import app.rating.RatingEventListener;
import app.rating.service.RatingService;
import app.security.metasec.MetasecConfig;
import app.security.metasec.MetasecHandle;
import app.security.metasec.MetasecManager;
import app.ui.state.StateHolder;
import app.util.text.TextHelper;
import app.webview.Inspector;
import app.webview.listener.LifeCycleListener;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import ms.bd.o.n1;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public class CommonUtils {


    public static Handler mainHandler;

    public static LinkedList<Runnable> pendingTasks;

    /**
     * Cache for getProcessName; while it is null or empty the next call looks the name up again.
     */
    public static String processName;

    /**
     * Callback that reportUnexpected, reportUnexpectedMessage and ensureNotReachHere forward to;
     * while it is null those calls return without doing anything.
     */
    public static IEnsure ensure;


    /**
     * Reads a flag that may arrive as a Boolean, an Integer 0 or 1, or a string. Strings match
     * "true"/"false" ignoring case, or exactly "1"/"0". Anything else, including a missing key,
     * Integer 2, a Long or a string such as "yes", gives false. Example: {"on":"TRUE"} gives true
     * and {"on":"0"} gives false.
     */
    public static boolean getBooleanFlag(JSONObject object, String name) {
        Object ret = object.opt(name);
        Boolean value = null;
        if (ret instanceof Boolean) {
            value = (Boolean) ret;
        } else if (ret instanceof Integer) {
            if (((Integer) ret).intValue() == 1) {
                value = true;
            } else if (((Integer) ret).intValue() == 0) {
                value = false;
            }
        } else if (ret instanceof String) {
            if ("true".equalsIgnoreCase((String) ret) || "1".equals(ret)) {
                value = true;
            } else if ("false".equalsIgnoreCase((String) ret) || "0".equals(ret)) {
                value = false;
            }
        }
        return value != null ? value.booleanValue() : false;
    }

    /**
     * Applies exactly the same conversion rules as getBooleanFlag, so the two return the same
     * result for any object and key.
     */
    public static boolean parseBooleanFlag(JSONObject object, String name) {
        Object ret = object.opt(name);
        Boolean value = null;
        if (ret instanceof Boolean) {
            value = (Boolean) ret;
        } else if (ret instanceof Integer) {
            if (((Integer) ret).intValue() == 1) {
                value = true;
            } else if (((Integer) ret).intValue() == 0) {
                value = false;
            }
        } else if (ret instanceof String) {
            if ("true".equalsIgnoreCase((String) ret) || "1".equals(ret)) {
                value = true;
            } else if ("false".equalsIgnoreCase((String) ret) || "0".equals(ret)) {
                value = false;
            }
        }
        return value != null ? value.booleanValue() : false;
    }


    /**
     * Resolves the current process name in two stages and caches it in processName. The
     * ActivityManager list is tried first, matching on our pid; if that throws (a null process
     * list makes the loop throw a NullPointerException, which is caught) or finds no match, the
     * name is read from /proc/<pid>/cmdline.
     */
    public static String getProcessName(final Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BufferedReader reader = null;
        String _processName = null;
        try {
            // iso-8859-1 maps every byte to exactly one char, so the raw bytes of cmdline become
            // chars without any decoding failure.
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline ends the name with a NUL byte, so reading stops at the first 0 as well as at
            // end of stream (-1); the arguments after it are never read.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            _processName = processName.toString();
        } catch (Throwable e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // no op
                }
            }
        }
        // When the fallback also fails, null is stored; because the guard at the top uses
        // TextUtils.isEmpty, the next call retries instead of returning that null.
        processName = _processName;
        return processName;
    }

    /**
     * A name containing a colon is a secondary process, such as "com.app:push"; otherwise the
     * process is the main one only if its name equals the package name. A null name gives false.
     */
    public static boolean isMainProcess(Context ctx) {
        String process = getProcessName(ctx);
        if (process != null && process.contains(":")) {
            return false;
        } else {
            return process != null && process.equals(ctx.getPackageName());
        }
    }

    /**
     * True on API 28 and above, and on API 27 builds that report a preview SDK level above 0.
     */
    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= 28 || (Build.VERSION.SDK_INT == 27 && Build.VERSION.PREVIEW_SDK_INT > 0);
    }

    /**
     * Decides whether a task may run in the current process from its list of process tags. The
     * checks run in a fixed order: "all", the exact process name, then for the main process only
     * the "main" tag counts, then "nonmain", then the pool's matching policy. Example: in
     * "com.app:push" with ENDWITH, the tag "PUSH" matches because the comparison ignores case.
     */
    public static final boolean isAllowedByRulesI(TaskConfig task) {
        if (task.processes.contains("all")) {
            return true;
        }
        if (task.processes.contains(SafeRunner.pool.processName)) {
            return true;
        }
        // Returning here means a main process is never admitted by "nonmain" or by the suffix and
        // substring policies, only by "all", its exact name or "main".
        if (SafeRunner.pool.isMainProcess) {
            return task.processes.contains("main");
        }
        if (task.processes.contains("nonmain")) {
            return true;
        }
        // Any policy other than ENDWITH and CONTAIN admits nothing beyond the checks above.
        switch (SafeRunner.pool.containPolicy) {
            case ENDWITH:
                for (String flag : task.processes) {
                    if (StringsKt.endsWith(SafeRunner.pool.processName, flag, true)) {
                        return true;
                    }
                }
                break;
            case CONTAIN:
                for (String flag : task.processes) {
                    if (StringsKt.contains(SafeRunner.pool.processName, flag, true)) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Same rules and the same order as isAllowedByRulesI, applied to a PendingTask's process tags.
     */
    public static final boolean isAllowedByRulesB(PendingTask task) {
        if (task.processes.contains("all")) {
            return true;
        }
        if (task.processes.contains(SafeRunner.pool.processName)) {
            return true;
        }
        if (SafeRunner.pool.isMainProcess) {
            return task.processes.contains("main");
        }
        if (task.processes.contains("nonmain")) {
            return true;
        }
        switch (SafeRunner.pool.containPolicy) {
            case ENDWITH:
                for (String flag : task.processes) {
                    if (StringsKt.endsWith(SafeRunner.pool.processName, flag, true)) {
                        return true;
                    }
                }
                break;
            case CONTAIN:
                for (String flag : task.processes) {
                    if (StringsKt.contains(SafeRunner.pool.processName, flag, true)) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Checks that the push services, receiver and shared provider are declared as this code
     * expects, logging each mismatch through the push logger under the given tag. The services are
     * checked by ComponentChecker, while the receiver and provider are checked inline here; the
     * result is true only when all three parts pass.
     */
    public static boolean checkPushComponents(Context context, String tag) throws PackageManager.NameNotFoundException {
        ComponentSpec[] serviceArray = new ComponentSpec[2];
        ComponentSpec notifyService = new ComponentSpec(NotifyService.class.getName());
        // Both services are expected in the package's ":push" process, e.g. "com.app:push" for the
        // package "com.app".
        notifyService.processName = context.getPackageName() + ":push";
        ComponentSpec.IntentFilterSpec pushFilter = new ComponentSpec.IntentFilterSpec(
                Arrays.asList(new String[]{"com.ss.android.message.action.PUSH_SERVICE"}));
        notifyService.intentFilters.add(pushFilter);
        serviceArray[0] = notifyService;
        ComponentSpec logService = new ComponentSpec(LogService.class.getName());
        logService.processName = context.getPackageName() + ":push";
        serviceArray[1] = logService;
        boolean servicesValid = ComponentChecker.checkServiceComponents(context, tag, "Push", Arrays.asList(serviceArray));

        // The receiver is expected in the main process, whose name is the bare package name.
        ComponentSpec[] receiverArray = new ComponentSpec[1];
        ComponentSpec defaultReceiver = new ComponentSpec(DefaultReceiver.class.getName());
        defaultReceiver.processName = context.getPackageName();
        receiverArray[0] = defaultReceiver;
        List<ComponentSpec> receiverSpecs = Arrays.asList(receiverArray);
        boolean receiversValid;
        if (receiverSpecs != null && !receiverSpecs.isEmpty()) {
            // Each expected receiver is looked up by class name among the manifest's receivers; if
            // the app declares no receivers at all, this part fails at once.
            List<ActivityInfo> receivers = ComponentChecker.getReceivers(context);
            if (receivers != null && receivers.size() != 0) {
                List<ComponentSpec> missing = new ArrayList<>();
                boolean allValid = true;
                for (ComponentSpec spec : receiverSpecs) {
                    boolean found = false;
                    for (ActivityInfo info : receivers) {
                        if (!TextUtils.equals(info.name, spec.name)) {
                            continue;
                        }
                        // A receiver found under the right name can still fail on its process, on
                        // its permission when the spec sets one, or on its intent filters; each of
                        // these clears allValid, but the receiver still counts as found.
                        if (!TextUtils.equals(spec.processName, info.processName)) {
                            PushManager.instance.logger.error(tag, "Push" + " receiver configure error: " + spec.name
                                    + " should be in" + spec.processName + ",but now in " + info.processName + " process");
                            allValid = false;
                        }
                        if (!TextUtils.isEmpty(spec.permission) && !TextUtils.equals(info.permission, spec.permission)) {
                            PushManager.instance.logger.error(tag, "Push" + " receiver configure error: " + spec.name
                                    + " need permission " + spec.permission + ", but now the permission is:"
                                    + info.permission);
                            allValid = false;
                        }
                        List<ComponentSpec.IntentFilterSpec> filters = spec.intentFilters;
                        if (filters != null) {
                            boolean actionsValid = true;
                            for (ComponentSpec.IntentFilterSpec filter : filters) {
                                List<String> actions = filter.actions;
                                if (actions != null) {
                                    for (String action : actions) {
                                        String receiverName = spec.name;
                                        // For each action of each filter, an intent limited to
                                        // this package is built with the filter's categories,
                                        // action, data and MIME type; the action passes only if
                                        // the platform resolves that intent to a receiver with the
                                        // spec's class name.
                                        Intent intent = new Intent();
                                        intent.setPackage(context.getPackageName());
                                        List<String> categories = filter.categories;
                                        if (categories != null) {
                                            for (String category : categories) {
                                                intent.addCategory(category);
                                            }
                                        }
                                        intent.setAction(action);
                                        if (filter.data != null) {
                                            if (!TextUtils.isEmpty(filter.mimeType)) {
                                                // setData and setType each clear the other, so when
                                                // both data and a MIME type are given they have to
                                                // be set together with setDataAndType.
                                                intent.setDataAndType(filter.data, filter.mimeType);
                                            } else {
                                                intent.setData(filter.data);
                                            }
                                        } else if (!TextUtils.isEmpty(filter.mimeType)) {
                                            intent.setType(filter.mimeType);
                                        }
                                        List<ResolveInfo> resolved = context.getPackageManager()
                                                .queryBroadcastReceivers(intent, 576);
                                        boolean resolvedToReceiver = false;
                                        if (resolved != null && resolved.size() > 0) {
                                            for (ResolveInfo resolveInfo : resolved) {
                                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                                if (activityInfo == null
                                                        || !TextUtils.equals(activityInfo.name, receiverName)) {
                                                    continue;
                                                }
                                                resolvedToReceiver = true;
                                                break;
                                            }
                                        }
                                        if (!resolvedToReceiver) {
                                            PushManager.instance.logger.error(tag, "Push" + " " + spec.name
                                                    + " configure error\uff0cneed action : " + action);
                                            actionsValid = false;
                                        }
                                    }
                                }
                            }
                            if (!actionsValid) {
                                allValid = false;
                            }
                        }
                        found = true;
                        break;
                    }
                    // Specs with no declared receiver of that name are collected and logged
                    // together after the loop.
                    if (!found) {
                        missing.add(spec);
                    }
                }
                if (!missing.isEmpty()) {
                    PushManager.instance.logger.error(tag, "Push receiver configure error: " + missing);
                }
                // The receiver part passes only if no spec was missing and none failed its
                // process, permission or action checks.
                receiversValid = allValid && missing.isEmpty();
            } else {
                PushManager.instance.logger.error(tag, "Push error configuration:" + receiverSpecs);
                receiversValid = false;
            }
        } else {
            receiversValid = true;
        }
        boolean servicesAndReceiversValid = servicesValid & receiversValid;

        ComponentSpec[] providerArray = new ComponentSpec[1];
        ComponentSpec sharedProvider = new ComponentSpec(PushMultiProcessSharedProvider.class.getName());
        sharedProvider.processName = context.getPackageName();
        // The provider must be declared with this authority, e.g.
        // "com.app.push.SHARE_PROVIDER_AUTHORITY", and in the main process.
        sharedProvider.authority = context.getPackageName() + ".push.SHARE_PROVIDER_AUTHORITY";
        boolean providersValid = false;
        providerArray[0] = sharedProvider;
        List<ComponentSpec> providerSpecs = Arrays.asList(providerArray);
        if (providerSpecs != null && !providerSpecs.isEmpty()) {
            List<ProviderInfo> providers = ComponentChecker.getProviders(context);
            // No declared providers at all leaves providersValid false.
            if (providers == null || providers.size() == 0) {
                PushManager.instance.logger.error(tag, "Push need to declare ContentProvider(s) " + providerSpecs);
            } else {
                List<ComponentSpec> missing = new ArrayList<>();
                boolean allValid = true;
                for (ComponentSpec spec : providerSpecs) {
                    boolean found = false;
                    for (ProviderInfo info : providers) {
                        if (!TextUtils.equals(info.name, spec.name)) {
                            continue;
                        }
                        if (!TextUtils.equals(spec.processName, info.processName)) {
                            PushManager.instance.logger.error(tag, "Push" + spec.name + " should be declared in process "
                                    + spec.processName + ", but now is " + info.processName);
                            allValid = false;
                        }
                        if (!TextUtils.isEmpty(spec.authority) && !TextUtils.equals(info.authority, spec.authority)) {
                            PushManager.instance.logger.error(tag, "Push" + spec.name + " need permission(s) {"
                                    + spec.authority + "}, but now is" + info.authority);
                            allValid = false;
                        }
                        found = true;
                        break;
                    }
                    if (!found) {
                        missing.add(spec);
                    }
                }
                if (!missing.isEmpty()) {
                    PushManager.instance.logger.error(tag,
                            "Push .You should declare activities {" + missing + "} in AndroidManifest.xml");
                }
                // As with receivers, the provider part passes only when nothing is missing and
                // every found provider has the expected process and authority.
                if (allValid && missing.isEmpty()) {
                    providersValid = true;
                }
            }
        } else {
            providersValid = true;
        }
        return servicesAndReceiversValid & providersValid;
    }

    public static String buildHttpUrl(String path) {
        TestEnvironment testEnv = EnvironmentConfig.testEnvironment;
        String scheme;
        if (testEnv != null) {
            DebugEnvironment debugEnv = (DebugEnvironment) testEnv;
            scheme = "http://";
        } else {
            scheme = "https://";
        }
        return scheme + ((AppEnvironment) EnvironmentConfig.environment).f() + path;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }


    public static String getLoginUrl() {
        return buildHttpUrl("/passport/auth/login/");
    }


    public static String getBindUrl() {
        return buildHttpUrl("/passport/auth/bind/");
    }

    public static String getShareLoginUrl() {
        return buildHttpUrl("/passport/auth/share_login/");
    }


    public static String bindWithMobileLoginUrl() {
        return buildHttpUrl("/passport/auth/bind_with_mobile_login/");
    }


    public static String bindWithMobileUrl() {
        return buildHttpUrl("/passport/auth/bind_with_mobile/");
    }

    public static boolean isHierarchicalUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return Uri.parse(url).isHierarchical();
    }

    public static String getUrlWithoutQuery(String url) {
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            StringBuilder builder;
            if (!TextUtils.isEmpty(uri.getScheme())) {
                builder = new StringBuilder(uri.getScheme());
                builder.append("://");
            } else {
                builder = new StringBuilder("//");
            }
            return builder.append(uri.getAuthority()).append(uri.getPath()).toString();
        }
        return null;
    }


    /**
     * Throws IllegalArgumentException if the suffix chosen here is empty; otherwise returns it
     * unchanged.
     */
    public static String getHostSuffix() {
        ((TTNetDepend) TTNetInit.getTTNetDepend()).getHostSuffix();
        String hostSuffix = ".sdk-service.example";
        if (TextUtils.isEmpty(hostSuffix)) {
            throw new IllegalArgumentException("hostSuffix is not init !!!");
        } else {
            return hostSuffix;
        }
    }

    /**
     * The payload holds only the trigger; the event name is passed separately to the listener's
     * onEvent. Only JSONException is caught here, so any other exception reaches the caller.
     */
    public static void reportEvent(String event, String trigger) {
        String message = "onEvent() called with: event = [" + event + "], from = [" + trigger + "]";
        try {
            JSONObject params = new JSONObject();
            params.put("trigger", trigger);
            RatingEventListener rate = ((RatingService) null).config.eventListener;
            if (rate != null) {
                rate.onEvent(event, params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same pattern as reportEvent, with the package name as payload and the fixed event name
     * "evaluate_jump_market".
     */
    public static void reportMarketJump(String pkgName) {
        String message = "onMarketEvent() called with: pkgName = [" + pkgName + "]";
        try {
            JSONObject params = new JSONObject();
            params.put("pkgName", pkgName);
            RatingEventListener rate = ((RatingService) null).config.eventListener;
            if (rate != null) {
                rate.onEvent("evaluate_jump_market", params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a count of 1 under the given event name to the APM service "memory_dump_event". Empty
     * names and a missing IApmAgent are ignored, and exceptions are printed rather than thrown, so
     * callers such as shrinkHprof cannot fail here.
     */
    public static void reportApmEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            IApmAgent service = ServiceRegistry.findService(IApmAgent.class);
            if (service == null) {
                return;
            }
            JSONObject metrics = new JSONObject();
            metrics.put(event, 1);
            // The counter goes in the second argument of monitorEvent, whereas reportMonitorLong
            // puts its value in the third.
            service.monitorEvent("memory_dump_event", metrics, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Like reportApmEvent but with a caller-supplied long; shrinkHprof uses it for a duration in
     * milliseconds and for sizes in KiB.
     */
    public static void reportMonitorLong(String event, long value) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            IApmAgent service = ServiceRegistry.findService(IApmAgent.class);
            if (service == null) {
                return;
            }
            JSONObject metrics = new JSONObject();
            metrics.put(event, value);
            service.monitorEvent("memory_dump_event", null, metrics, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same counter as reportApmEvent, but wrapped in a MonitorEvent whose builder sets
     * uploadImmediately.
     */
    public static void reportMemoryDumpEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            IApmAgent service = ServiceRegistry.findService(IApmAgent.class);
            if (service == null) {
                return;
            }
            JSONObject metrics = new JSONObject();
            metrics.put(event, 1);
            MonitorEvent.Builder builder = new MonitorEvent.Builder(null);
            builder.serviceName = "memory_dump_event";
            builder.metric = metrics;
            builder.uploadImmediately = true;
            service.monitorEvent(new MonitorEvent(builder));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds the listener to every inspector in the map, skipping inspectors whose list is null and
     * those whose list already contains it, so repeated calls never add duplicates. A null or
     * empty map is a no-op.
     */
    public static void addListenerToAll(SafeMap<String, Inspector> listeners, LifeCycleListener listener) {
        if (listeners != null && listeners.count() > 0) {
            Map<String, Inspector> inspectorMap = listeners.getMap();
            Collection<Inspector> inspectors = inspectorMap.values();
            // The lock is the backing map itself, so the walk over its values excludes any other
            // code that synchronizes on that same map object.
            synchronized (inspectorMap) {
                for (Inspector inspector : inspectors) {
                    List<LifeCycleListener> lifeCycleListeners = inspector.lifeCycleListeners;
                    if (lifeCycleListeners != null && !lifeCycleListeners.contains(listener)) {
                        lifeCycleListeners.add(listener);
                    }
                }
            }
        }
    }


    /**
     * Frequency configs keyed by their type, loaded once from LocalFrequencySettings and null
     * until that first load. Every reader and writer in this class holds the FrequencyManager
     * class lock.
     */
    public static Map<Integer, FrequencyConfig> configCache;


    /**
     * Loads configCache on first use and never reloads it, so changes made to the stored settings
     * by other code are not picked up. It takes no lock itself; the three callers below call it
     * inside the FrequencyManager class lock.
     */
    public static void loadConfigs(Context ctx) {
        if (configCache != null) {
            return;
        }
        LocalFrequencySettings configFile = SettingsProvider.obtain(ctx, LocalFrequencySettings.class);
        List<FrequencyConfig> configs = configFile.o();
        // A missing list caches an empty map so the settings are not read again on every call.
        if (configs == null) {
            configCache = new HashMap<>();
            return;
        }

        Map<Integer, FrequencyConfig> caches = new HashMap<>();
        for (FrequencyConfig cfg : configs) {
            if (cfg == null) {
                continue;
            }
            // Null entries are skipped, and when two configs share a type the later one wins.
            caches.put(cfg.type, cfg);
        }
        configCache = caches;
    }


    /**
     * Returns the config for one type, or null when none is stored.
     */
    public static FrequencyConfig getConfigById(Context ctx, int type) {
        synchronized (FrequencyManager.class) {
            loadConfigs(ctx);
            if (configCache != null) {
                return configCache.get(type);
            } else {
                return null;
            }
        }
    }


    /**
     * Replaces the entry for cfg.type in the cache, then writes every cached config back to the
     * settings, so the stored list mirrors the whole map rather than just the changed entry. A
     * null cfg changes nothing.
     */
    public static void saveConfig(Context ctx, FrequencyConfig cfg) {
        synchronized (FrequencyManager.class) {
            loadConfigs(ctx);
            if (cfg == null || configCache == null) {
                return;
            }
            configCache.put(cfg.type, cfg);
            LocalFrequencySettings configFile = SettingsProvider.obtain(ctx, LocalFrequencySettings.class);
            ArrayList<FrequencyConfig> configs = new ArrayList<>(configCache.values());
            configFile.a(configs);
        }
    }


    /**
     * Returns a read-only view of the live cache, not a copy, so a later saveConfig is visible
     * through it; calling put on the view throws UnsupportedOperationException.
     */
    public static Map<Integer, FrequencyConfig> getConfigMap(Context ctx) {
        synchronized (FrequencyManager.class) {
            loadConfigs(ctx);
            if (configCache != null) {
                return Collections.unmodifiableMap(configCache);
            } else {
                return null;
            }
        }
    }



    /**
     * Copies error details from a response JSON into the target. The code is read from
     * "error_code", or from "code" when that key is absent; if neither exists or the value is not
     * numeric, the target keeps its existing code.
     */
    public static void fillErrorFields(ApiResponse target, JSONObject apiMsg) {
        String errorKey = "error_code";
        if (apiMsg.has("error_code")) {
            errorKey = "error_code";
            target.errorCode = apiMsg.optInt(errorKey, target.errorCode);
        } else if (apiMsg.has("code")) {
            errorKey = "code";
            target.errorCode = apiMsg.optInt(errorKey, target.errorCode);
        }


        // optString returns an empty string for a missing key, so these three fields are always
        // overwritten, with "" when the server sent nothing.
        target.errorMsg = apiMsg.optString("description");
        target.captcha = apiMsg.optString("captcha");
        target.alertText = apiMsg.optString("alert_text");
        // Extra fields are read only for particular codes and target types: 1001 fills dialogTips
        // on a UserApiResponse, 1057 fills dialogTips and nextUrl on a UserApiResponse or
        // BindApiResponse, and 1075 fills five account fields on any target. Example: code 1057 on
        // a plain ApiResponse copies nothing beyond the common fields.
        if (target.errorCode == 1001 && (target instanceof UserApiResponse)) {
            ((UserApiResponse) target).dialogTips = apiMsg.optString("dialog_tips");
        }
        if (target.errorCode == 1057 && (target instanceof UserApiResponse)) {
            UserApiResponse msg2 = (UserApiResponse) target;
            msg2.dialogTips = apiMsg.optString("dialog_tips");
            msg2.nextUrl = apiMsg.optString("next_url");
        }
        if (target.errorCode == 1057 && (target instanceof BindApiResponse)) {
            BindApiResponse msg3 = (BindApiResponse) target;
            msg3.dialogTips = apiMsg.optString("dialog_tips");
            msg3.nextUrl = apiMsg.optString("next_url");
        }
        if (target.errorCode == 1075) {
            target.applyTime = apiMsg.optLong("apply_time");
            target.avatarUrl = apiMsg.optString("avatar_url");
            target.nickName = apiMsg.optString("nick_name");
            target.token = apiMsg.optString("token");
            target.cancelTime = apiMsg.optLong("cancel_time");
        }
    }


    /**
     * Same code lookup as fillErrorFields for a BaseResult, copying only the description and, for
     * code 1075, the same five fields.
     */
    public static void fillBasicErrorFields(BaseResult msg, JSONObject apiMsg) {
        String errorKey = "error_code";
        if (apiMsg.has("error_code")) {
            errorKey = "error_code";
            msg.errorCode = apiMsg.optInt(errorKey, msg.errorCode);
        } else if (apiMsg.has("code")) {
            errorKey = "code";
            msg.errorCode = apiMsg.optInt(errorKey, msg.errorCode);
        }


        msg.errorMsg = apiMsg.optString("description");
        if (msg.errorCode == 1075) {
            msg.applyTime = apiMsg.optLong("apply_time");
            msg.avatarUrl = apiMsg.optString("avatar_url");
            msg.nickName = apiMsg.optString("nick_name");
            msg.token = apiMsg.optString("token");
            msg.cancelTime = apiMsg.optLong("cancel_time");
        }
    }


    /**
     * Reports a generic passport error as "passport_common_err". Stack trace and message are added
     * only when a throwable is given, so a null still produces an event carrying just the version
     * fields.
     */
    public static void reportCommonError(Throwable tr) {
        try {
            JSONObject metrics = new JSONObject();
            if (tr != null) {
                metrics.put("exception_stack_trace", Log.getStackTraceString(tr));
                metrics.put("exception_msg", tr.getMessage());
            }
            metrics.put("passport-sdk-version", 21);
            metrics.put("sdkVersion", 2);
            sendMonitor("passport_common_err", metrics);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes the fields into the caller's JSONObject when one is passed, so the caller sees the
     * added keys afterwards; a null gets a fresh object. errCode and errDesc are included only
     * when non-null.
     */
    public static void reportPassportResult(String platform, String scene, int success, String errCode, String errDesc, boolean errCancel, JSONObject metrics) {
        try {
            if (metrics == null) {
                metrics = new JSONObject();
            }

            metrics.put("platform", platform);
            metrics.put("result", success);
            metrics.put("scene", scene);

            if (errCode != null) {
                metrics.put("errCode", errCode);
            }
            if (errDesc != null) {
                metrics.put("errDesc", errDesc);
            }

            // errorCancel is added only for a failure that was a cancel: success 0 with errCancel
            // true adds it, while success 1 never does.
            if (success == 0 && errCancel) {
                metrics.put("errorCancel", errCancel);
            }

            metrics.put("passport-sdk-version", 21);
            metrics.put("sdkVersion", 2);

            sendMonitor("passport_oauth_callback", metrics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a response into a scene event under the given key. The error text is errorMsg, falling
     * back to errorTip when errorMsg is empty, and the log id plus, for a LogoutResponse, a
     * non-empty logoutFrom go into the extra JSON.
     */
    public static void reportOauthResult(String event, String platform, String scene, BaseResponse result, OauthError exception) {
        String apiName;
        if (result != null) {
            String error = TextUtils.isEmpty(result.errorMsg) ? result.errorTip : result.errorMsg;
            JSONObject logData = null;
            try {
                logData = new JSONObject();
                logData.put("logid", result.logId);
                if (result instanceof LogoutResponse) {
                    apiName = ((LogoutResponse) result).logoutFrom;
                    if (!TextUtils.isEmpty(apiName)) {
                        logData.put("logout_from", apiName);
                    }
                }
            } catch (JSONException e) {
                // If building the extra JSON fails part way, the partly filled object is still
                // passed on below.
                e.printStackTrace();
            }
            reportSceneEvent(event, result.urlPath, platform, scene, result.success, result.errorCode, error, logData);
        } else {
            // With no response the event is sent as a failure with error code -1 and no URL path
            // or description.
            reportSceneEvent(event, null, platform, scene, false, -1, null, null);
        }
    }


    /**
     * Reports a third-party auth result with scene "auth" and version 34. It does not go through
     * sendMonitor but hands logData to the environment's adapter itself, so it sets
     * params_for_special here, and it sends nothing unless a PassportMonitor service is
     * registered.
     */
    public static void reportOauthEvent(String platform, int success, String errCode, String errDesc, boolean errCancel, JSONObject logData) {
        try {
            if (logData == null) {
                logData = new JSONObject();
            }
            logData.put("platform", platform);
            logData.put("scene", "auth");
            logData.put("result", success);
            if (errCode != null) {
                logData.put("errCode", errCode);
            }

            if (errDesc != null) {
                logData.put("errDesc", errDesc);
            }
            if (success == 0 && errCancel) {
                logData.put("errorCancel", errCancel);
            }

            logData.put("passport-sdk-version", 34);

            logData.put("params_for_special", "uc_login");
            PassportMonitor passportMonitor = LoginServiceLoader.getService(PassportMonitor.class);
            if (passportMonitor != null) {
                PassportMonitor monitorImpl = passportMonitor;
                ((AppEnvironment) EnvironmentConfig.environment).d().a("passport_third_party_oauth_result", logData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends a login event keyed by url. The platform argument is stored under "urlpath" and result
     * under "extra", each only when non-empty; "result" is always 0 and "user_was_login" is "1" or
     * "0" from errCancel.
     */
    public static void reportLoginEvent(String url, String platform, String logid, String result, boolean errCancel) {
        try {
            JSONObject metrics = new JSONObject();
            if (!TextUtils.isEmpty(logid)) {
                metrics.put("logid", logid);
            }
            if (!TextUtils.isEmpty(platform)) {
                metrics.put("urlpath", platform);
            }
            metrics.put("sdkVersion", 2);

            if (!TextUtils.isEmpty(result)) {
                metrics.put("extra", result);
            }

            metrics.put("passport-sdk-version", 21);
            metrics.put("user_was_login", errCancel ? "1" : "0");
            metrics.put("result", 0);
            sendMonitor(url, metrics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared builder for scene events: "result" is 1 on success, otherwise 0 with the error code
     * and, when present, the description. As in reportPassportResult, a passed metrics object is
     * filled in place.
     */
    public static void reportSceneEvent(String event, String urlPath, String platform, String scene, boolean ok, int errCode, String errDesc, JSONObject metrics) {
        try {
            if (metrics == null) {
                metrics = new JSONObject();
            }

            metrics.put("platform", platform);
            metrics.put("scene", scene);

            if (!TextUtils.isEmpty(urlPath)) {
                metrics.put("urlpath", urlPath);
            }
            if (ok) {
                metrics.put("result", 1);
            } else {
                metrics.put("result", 0);
                metrics.put("errorCode", errCode);
                if (errDesc != null) {
                    metrics.put("errDesc", errDesc);
                }
            }
            metrics.put("passport-sdk-version", 21);
            metrics.put("sdkVersion", 2);
            sendMonitor(event, metrics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the printed stack trace, or null for a null throwable or a failure while printing.
     * printStackTrace already prints the cause chain, so the first two causes appear again as
     * separate traces after it.
     */
    public static String dumpStack(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        PrintWriter printWriter = null;
        try {
            StringWriter sw = new StringWriter();
            printWriter = new PrintWriter(sw);
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();
            if (cause != null) {
                cause.printStackTrace(printWriter);
                Throwable c1 = cause.getCause();
                if (c1 != null) {
                    c1.printStackTrace(printWriter);
                }
            }
            return sw.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }
        return null;
    }

    /**
     * Sends an event with result 0 and the version field, filling the caller's object in place
     * when one is given.
     */
    public static void reportSimpleResult(String url, JSONObject metrics) {
        try {
            if (metrics == null) {
                metrics = new JSONObject();
            }
            metrics.put("passport-sdk-version", 21);
            metrics.put("result", 0);
            sendMonitor(url, metrics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports a network error under "passport_net_err" with the lower-cased path of url. An
     * unparseable url, or one whose URI has no path, throws inside the try and is caught, so no
     * event is sent. When a throwable is given, its stack and message take precedence over msg.
     */
    public static void reportNetError(String url, Throwable t, int errCode, String msg) {
        try {
            JSONObject metrics = new JSONObject();
            metrics.put("urlpath", new URI(url).getPath().toLowerCase());
            if (t != null) {
                metrics.put("exception_stack_trace", Log.getStackTraceString(t));
                metrics.put("exception_msg", t.getMessage());
            } else if (!TextUtils.isEmpty(msg)) {
                metrics.put("exception_msg", msg);
            }
            metrics.put("errorCode", errCode);
            metrics.put("passport-sdk-version", 21);
            metrics.put("sdkVersion", 2);
            sendMonitor("passport_net_err", metrics);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Last step for most passport reporters: adds version 21 only if absent, so a value set
     * earlier is kept, always sets params_for_special to "uc_login", then passes key and metrics
     * to the environment's MonitorAdapter. A null metrics object is passed on unchanged.
     */
    public static void sendMonitor(String key, JSONObject metrics) {
        MonitorAdapter adapter = ((AppEnvironment) EnvironmentConfig.environment).d();
        if (metrics != null) {
            try {
                if (!metrics.has("passport-sdk-version")) {
                    metrics.put("passport-sdk-version", 21);
                }
                metrics.put("params_for_special", "uc_login");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter.a(key, metrics);
    }


    /**
     * Each JSON argument is deep-copied with copyJson before it reaches the push monitor, so the
     * monitor never shares objects with the caller; a copy that fails becomes null.
     */
    public static void reportMonitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        PushLogger.debug("Monitor", "serviceName=" + serviceName + ", category=" + category + ", metric=" + metric + ", extraLog=" + extraLog);
        PushLogger.error("Monitor", "monitor impl is null when send event = " + serviceName);
        ProviderKey monitor = ServiceRegistry.findService(ProviderKey.class);
        JSONObject jsonObjectCategory = copyJson(category);
        JSONObject jsonObjectMetric = copyJson(metric);
        JSONObject jsonObjectExtraLog = copyJson(extraLog);
        ((PushMonitorImpl) monitor).monitorEvent(serviceName, jsonObjectCategory, jsonObjectMetric, jsonObjectExtraLog);
    }


    /**
     * Parses a JSON string into CountryCodeData. Only the first key the iterator returns is
     * examined, and only "country_code" is recognised; the hashCode switch is backed by an equals
     * check. Example: {"country_code":86} gives countryCode 86, "{}" gives an empty object, and
     * empty input or invalid JSON gives null.
     */
    public static CountryCodeData parseCountryCode(String cid) {
        try {
            if (!TextUtils.isEmpty(cid)) {
                JSONObject json = new JSONObject(cid);
                Iterator<String> keysItr = json.keys();
                CountryCodeData countryCodeData = new CountryCodeData();

                String key;
                if (keysItr.hasNext()) {
                    key = keysItr.next();
                    if (!TextUtils.isEmpty(key)) {
                        switch (key.hashCode()) {
                            case 1481071862:
                                if (key.equals("country_code")) {
                                    switch (0) {
                                        case 0:
                                            countryCodeData.countryCode = json.optInt(key);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            default:
                                break;
                        }
                    }
                }
                return countryCodeData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Inverse of parseCountryCode: {"country_code":86} for a code of 86, "{}" when the code is
     * null, and null for a null argument.
     */
    public static String countryCodeToJson(CountryCodeData countryCodeData) {
        if (countryCodeData != null) {
            try {
                Integer countryCode = countryCodeData.countryCode;
                JSONObject json = new JSONObject();
                if (countryCode != null) {
                    json.put("country_code", countryCode);
                }
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }


    /**
     * Looks up one cookie for url in the WebView CookieManager. Pairs are split on ";" and "=",
     * and the name is trimmed and compared ignoring case. Example: "a=1; SID=xy" with name "sid"
     * gives "xy". The value is the text between the first and second "=", untrimmed; a missing
     * cookie or any error gives "".
     */
    public static String getCookieValue(String url, String cookieName) {
        String cookieValue = "";
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String cookieMap = cookieManager.getCookie(url);
            if (!TextUtils.isEmpty(cookieMap)) {
                for (String cookie : cookieMap.split(";")) {
                    if (!TextUtils.isEmpty(cookie)) {
                        String[] values = cookie.split("=");
                        if (values.length >= 2 && values[0] != null && values[0].trim().equalsIgnoreCase(cookieName)) {
                            cookieValue = values[1];
                            return cookieValue;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cookieValue;
    }


    /**
     * Writes src as the only entry of a new zip at dest, named after the source file. Errors are
     * logged and swallowed, so callers must check dest themselves; the stream is closed in every
     * case.
     */
    public static void compressFile(File src, File dest) {
        long s = System.currentTimeMillis();
        ZipOutputStream os = null;
        try {
            os = new ZipOutputStream(new FileOutputStream(dest));
            addFileToZip(src, os, src.getName());
            MemoryLog.info("Compress over cost\uff1a %d ms", Long.valueOf(System.currentTimeMillis() - s));
        } catch (Exception e) {
            MemoryLog.error(e, "HeapFile compress failed");
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Copies the file into a new entry in 2048-byte chunks. The entry is closed only after a full
     * copy, but the input file is closed even when a read or write fails.
     */
    public static void addFileToZip(File file, ZipOutputStream os, String name) throws IOException {
        byte[] data = new byte[2048];
        ZipEntry entry = new ZipEntry(name);
        os.putNextEntry(entry);
        FileInputStream in = new FileInputStream(file);
        try {
            while (true) {
                int count = in.read(data);
                if (count == -1) {
                    break;
                }
                os.write(data, 0, count);
            }
            os.closeEntry();
        } finally {
            in.close();
        }
    }


    /**
     * Compresses src into dest with a DeflaterOutputStream, which writes the zlib format rather
     * than a zip archive, in 8192-byte chunks. finish() writes the remaining compressed data
     * before the time is logged.
     */
    public static void deflateFile(File src, File dest, boolean delSrc) {
        long s = System.currentTimeMillis();
        DeflaterOutputStream os = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(src);
            os = new DeflaterOutputStream(new FileOutputStream(dest));
            byte[] data = new byte[8192];
            while (true) {
                int count = in.read(data);
                if (count == -1) {
                    break;
                }
                os.write(data, 0, count);
            }
            os.finish();
            MemoryLog.info("Compress over cost\uff1a %d ms", Long.valueOf(System.currentTimeMillis() - s));
            // The source is deleted only after a successful write and only when asked; on any
            // exception it is kept.
            if (dest.exists() && delSrc) {
                src.delete();
            }
        } catch (Exception e) {
            MemoryLog.error(e, "HeapFile compress failed");
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }


    /**
     * Produces a shrunk, compressed heap dump and returns it, or null on failure. Order: report
     * the start, notify the listener, shrink hprof into backupPath, deflate that into .mini.hprof
     * in the work directory while deleting backupPath, update the dump state, then report timing
     * and sizes.
     */
    public static File shrinkHprof(File hprof, File backupPath) {
        try {
            long start = System.currentTimeMillis();
            reportApmEvent("shrink_begin");
            MemoryMonitor.getInstance().getListener().onShrink();
            File workDir = MemoryFiles.getInstance().workDir;
            File tempFile = new File(workDir, ".mini.hprof");
            new HprofShrinker().shrink(hprof, backupPath);
            // backupPath is only an intermediate file here; deflateFile deletes it once tempFile
            // has been written.
            deflateFile(backupPath, tempFile, true);
            DumpState.getInstance().update(5);
            reportApmEvent("shrink_end");
            reportMonitorLong("shrink_time", System.currentTimeMillis() - start);
            // Sizes are reported in KiB by integer division, e.g. a 5,000,000-byte dump is
            // reported as 4882.
            reportMonitorLong("origin_size", hprof.length() / 1024);
            reportMonitorLong("shrink_size", tempFile.length() / 1024);
            MemoryLog.info("shrink hprof file %s, size: %dk to %s, size: %dk, use time:%d", hprof.getPath(), Long.valueOf(hprof.length() / 1024), tempFile.getPath(), Long.valueOf(tempFile.length() / 1024), Long.valueOf(System.currentTimeMillis() - start));
            // A missing or empty result file yields null, as does any exception, which is also
            // passed to the ensure callback.
            if (tempFile.exists() && tempFile.length() > 0) {
                return tempFile;
            }
        } catch (Exception e) {
            ensureNotReachHere(e, "shrink failed");
            e.printStackTrace();
        }

        return null;
    }

    // Pairs method enter/exit trace entries into stack items, then orders them as a call tree.
    // The lower 43 bits of an entry hold its timestamp.
    public static void structuredDataToStack(long[] originEntries, LinkedList<MethodItem> result, boolean hasEmptyInTime, long ouTime) {
        // Null or empty input leaves result untouched.
        if (originEntries != null && originEntries.length != 0) {
            long flag = Long.MAX_VALUE;
            // When the last slot holds an entry, its timestamp becomes the cutoff; a 0 there keeps
            // Long.MAX_VALUE, which no 43-bit timestamp reaches, so nothing is skipped.
            if (originEntries[originEntries.length - 1] != 0) {
                flag = originEntries[originEntries.length - 1] & 0x7ffffffffffL;
            }
            int i = 0;
            // Leading entries whose timestamp is at or above the cutoff are skipped, so the walk
            // starts at the first entry older than the final one. Example: timestamps [90, 95, 10,
            // 20, 80] give cutoff 80 and the walk starts at 10.
            while (i < originEntries.length && (originEntries[i] & 0x7ffffffffffL) >= flag) {
                i++;
            }
            // inStack holds open enter entries with the newest on top; waterFull tracks their
            // count and is passed into each item created on an exit.
            LinkedList<Long> inStack = new LinkedList<>();
            boolean needWork = false;
            int waterFull = 0;
            for (; i < originEntries.length; i++) {
                long originEntry = originEntries[i];
                // Zero entries are empty slots and carry no data.
                if (0 == originEntry) {
                    continue;
                }
                // With hasEmptyInTime, every entry before the first enter of method id 1048574 is
                // dropped; from that enter on, all entries are processed.
                if (hasEmptyInTime) {
                    if (isEnterFlagSet(originEntry) && 1048574 == extractMethodId(originEntry)) {
                        needWork = true;
                    }
                    if (!needWork) {
                        if (extractMethodId(originEntry) > 1048000) {
                            ApmLog.info("SceneMethodsInfo", "s2 pass this method[%s], isIn [%b] ", Integer.valueOf(extractMethodId(originEntry)), Boolean.valueOf(isEnterFlagSet(originEntry)));
                        }
                        continue;
                    }
                }
                if (isEnterFlagSet(originEntry)) {
                    if (((long) extractMethodId(originEntry)) == 1048574) {
                        // An enter of id 1048574 discards any open enters, so the stack starts
                        // fresh from it.
                        inStack.clear();
                        waterFull = 0;
                    }
                    waterFull++;
                    inStack.push(Long.valueOf(originEntry));
                } else {
                    int methodId = extractMethodId(originEntry);
                    // An exit is matched by popping open enters until one with the same method id
                    // appears or the stack runs out; the popped enters are kept in backStack, the
                    // last popped on top.
                    if (!inStack.isEmpty()) {
                        long inMethod = inStack.pop().longValue();
                        waterFull--;
                        LinkedList<Long> backStack = new LinkedList<>();
                        int inMethodId;
                        while (true) {
                            backStack.push(Long.valueOf(inMethod));
                            inMethodId = extractMethodId(inMethod);
                            if (inMethodId == methodId || inStack.isEmpty()) {
                                break;
                            }
                            if (ApmConfig.isDebug()) {
                                ApmLog.debug("TraceDataUtils", "pop inMethodId[%s] to continue match ouMethodId[%s]", Integer.valueOf(inMethodId), Integer.valueOf(methodId));
                            }
                            inMethod = inStack.pop().longValue();
                            waterFull--;
                        }
                        // If the search reached a 1048574 enter without matching, the exit is
                        // ignored. The popped enters are pushed back onto inStack in their
                        // original order and no items are produced.
                        if (inMethodId != methodId && inMethodId == 1048574) {
                            ApmConfig.isDebug();
                            for (Long entry : backStack) {
                                inStack.push(entry);
                            }
                            waterFull += inStack.size();
                            continue;
                        }
                        // Each popped enter becomes an item carrying the exit's method id and a
                        // duration of exit time minus its own enter time, and items go through
                        // pushStackEntry. Example: raw times 100 for the enter and 160 for the
                        // exit give 60, since the shared base time cancels.
                        long outTimestampNsec = (originEntry & 0x7ffffffffffL) + TraceClock.baseTimeNs;
                        while (backStack.size() != 0) {
                            long timestampNsec = (0x7ffffffffffL & backStack.pop().longValue()) + TraceClock.baseTimeNs;
                            long during = outTimestampNsec - timestampNsec;
                            // A negative duration means the entries are not in time order; both
                            // stacks and the result are cleared and nothing is returned.
                            if (during < 0) {
                                if (ApmConfig.isDebug()) {
                                    ApmLog.error("TraceDataUtils", "[structuredDataToStack] trace during invalid:%d", Long.valueOf(during));
                                }
                                inStack.clear();
                                result.clear();
                                return;
                            }
                            pushStackEntry(result, new MethodItem(methodId, (int) during, timestampNsec, waterFull));
                        }
                        continue;
                    }
                    // An exit that arrives with no open enters at all is dropped.
                    if (ApmConfig.isDebug()) {
                        ApmLog.debug("TraceDataUtils", "[structuredDataToStack] method[%s] not found in! ", Integer.valueOf(methodId));
                    }
                }
            }
            ApmLog.info("SceneMethodsInfo", "structuredDataToStack inner, result.size: " + result.size() + ", " + inStack.size());
            // Enters still open at the end are closed at ouTime, which is subtracted from
            // base-adjusted enter times and so has to be on that same clock; inStack.size() after
            // each pop goes into the item.
            while (!inStack.isEmpty()) {
                long m1 = inStack.pop().longValue();
                int methodId = extractMethodId(m1);
                boolean isIn = isEnterFlagSet(m1);
                long inTime = (m1 & 0x7ffffffffffL) + TraceClock.baseTimeNs;
                if (ApmConfig.isDebug()) {
                    ApmLog.debug("TraceDataUtils", "[structuredDataToStack] has never out method[%s], isIn:%s, inTime:%s, endTime:%s,rawData size:%s", Integer.valueOf(methodId), Boolean.valueOf(isIn), Long.valueOf(inTime), Long.valueOf(ouTime), Integer.valueOf(inStack.size()));
                }
                // Only enters are ever pushed onto inStack, so an exit found here is logged in
                // debug mode and dropped.
                if (!isIn) {
                    if (ApmConfig.isDebug()) {
                        ApmLog.error("TraceDataUtils", "[structuredDataToStack] why has out Method[%s]? is wrong! ", Integer.valueOf(methodId));
                    }
                } else {
                    pushStackEntry(result, new MethodItem(methodId, (int) (ouTime - inTime), inTime, inStack.size()));
                }
            }
            // Second phase: the items are rebuilt as a call tree. pushStackEntry adds at the head,
            // so iterating from index 0 meets the last produced item first, and an outer method's
            // exit comes after its inner methods' exits, so its item is met before theirs.
            TreeNode parent = null;
            TreeNode rootInfo = new TreeNode(null, null);
            ListIterator<MethodItem> it = result.listIterator(0);
            int targetIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    ApmLog.info("SceneMethodsInfo", "[stackToTree] count [%d] ", Integer.valueOf(targetIndex));
                    break;
                }
                TreeNode node = new TreeNode(it.next(), parent);
                targetIndex++;

                // The first item must have depth 0; otherwise the loop stops with no node attached
                // and result ends up empty.
                if (parent == null && node.depth() != 0) {
                    if (ApmConfig.isDebug()) {
                        ApmLog.error("TraceDataUtils", "[stackToTree] SceneMethodsInfo begin error! why the first node'depth is not 0!");
                    }
                    break;
                }
                int deep = node.depth();
                // Depth 0 starts a new top-level node; a deeper node becomes the first child of
                // the previous node; otherwise the walk climbs from the previous node and attaches
                // the node under the father of the ancestor it reaches. addFirst reverses the
                // visit order, so siblings end up in the order pushStackEntry added them.
                if (parent == null || deep == 0) {
                    rootInfo.children.addFirst(node);
                } else if (parent.depth() < deep) {
                    parent.children.addFirst(node);
                } else {
                    while (parent != null && parent.depth() > deep) {
                        parent = parent.father;
                    }
                    // If climbing passes the top, the node is dropped and parent stays null, so a
                    // following node with non-zero depth ends the loop.
                    if (parent == null) {
                        continue;
                    }
                    TreeNode father = parent.father;
                    if (father != null) {
                        node.father = father;
                        parent = parent.father;
                        parent.children.addFirst(node);
                    }
                }

                parent = node;
            }
            // Third phase: result is refilled by a depth-first, pre-order walk of the tree, each
            // parent before its children.
            result.clear();
            final LinkedList<TreeNode> treeStack = new LinkedList<>();
            TreeNode mc = rootInfo;
            while (mc != null) {
                if (mc.item != null) {
                    result.add(mc.item);
                }
                LinkedList<TreeNode> sub = mc.children;
                if (!sub.isEmpty()) {
                    int len = sub.size();
                    while (true) {
                        len--;
                        if (len < 0) {
                            break;
                        }
                        // Children are queued from last to first and taken from the same end, so
                        // the first child is visited next and treeStack acts as a stack.
                        treeStack.add(sub.get(len));
                    }
                }
                mc = treeStack.pollLast();
            }
        }
    }


    /**
     * Pushes an item onto the head of stack, or merges it into the head when that entry has the
     * same method id and the same non-zero depth. A merge adds the new duration to the head's and
     * increments its count; a new duration of exactly 5000 is first replaced by the head's current
     * one. Example: head (id 7, depth 2, 10) and new (id 7, depth 2, 4) leave the head at 14 with
     * count raised by one, and 14 is returned.
     */
    public static int pushStackEntry(LinkedList<MethodItem> stack, MethodItem mc) {
        if (ApmConfig.isDebug()) {
            String string = "method" + ":" + mc;
        }
        MethodItem topEntry = null;
        if (!stack.isEmpty()) {
            topEntry = stack.peek();
        }
        if (topEntry != null && topEntry.methodId == mc.methodId && topEntry.depth == mc.depth && mc.depth != 0) {
            int stackTime = mc.durTime;
            if (stackTime == 5000) {
                stackTime = topEntry.durTime;
            }
            mc.durTime = stackTime;
            topEntry.durTime += stackTime;
            topEntry.count += 1;
        } else {
            stack.push(mc);
            topEntry = mc;
        }
        return topEntry.durTime;
    }

    /**
     * Reads a big-endian int from four bytes. Example: 0x00 0x00 0x01 0x02 gives 258.
     */
    public static int readInt(InputStream input) throws IOException {
        int ch1 = input.read();
        int ch2 = input.read();
        int ch3 = input.read();
        int ch4 = input.read();
        // read() returns -1 at end of stream, and OR-ing in a negative value makes the result
        // negative, so any missing byte throws EOFException.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4);
    }


    /**
     * Appends one line per item and returns the largest duration seen, or 0 for an empty stack.
     */
    public static long dumpStackToBuilder(LinkedList<MethodItem> stack, StringBuilder builder) {
        long targetTime = 0;
        Iterator<MethodItem> i1 = stack.iterator();
        while (i1.hasNext()) {
            MethodItem mc = i1.next();
            builder.append(mc.toString());
            builder.append('\n');
            if (targetTime < mc.durTime) {
                targetTime = (long) mc.durTime;
            }
        }
        return targetTime;
    }


    /**
     * Collects the numeric names of the subdirectories of dir. Subdirectories with non-numeric
     * names are skipped, so the list can be empty; a null dir, an unlistable dir or one with no
     * subdirectories gives null.
     */
    public static List<Long> listDirectoryIds(File dir) {
        if (dir == null) {
            return null;
        }
        File[] list = dir.listFiles(new FileFilter() {        @Override public boolean accept(File f) {
            return f.isDirectory();
        }
        });
        if (list == null || list.length == 0) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        for (File f : list) {
            try {
                ids.add(Long.valueOf(Long.valueOf(f.getName()).longValue()));
            } catch (Exception e) {
            }
        }
        return ids;
    }


    /**
     * Returns the largest numeric subdirectory name, e.g. directories "3", "12" and "tmp" give 12.
     * Null when dir is null, has no subdirectories, or none has a numeric name.
     */
    public static Long findMaxDirectoryId(File dir) {
        if (dir == null) {
            return null;
        }
        File[] list = dir.listFiles(new FileFilter() {        @Override public boolean accept(File f) {
            return f.isDirectory();
        }
        });
        if (list == null || list.length == 0) {
            return null;
        }
        Long max = null;
        for (File f : list) {
            String name = f.getName();
            try {
                long l = Long.valueOf(name).longValue();
                if (max == null || l > max.longValue()) {
                    max = Long.valueOf(l);
                }
            } catch (Exception e) {
            }
        }
        return max;
    }


    /**
     * Shrinks rawData toward targetListSize in rounds. Each round walks from the tail to the head
     * and removes the items the strategy rejects for the current minimum call count, returning as
     * soon as the size reaches the target. A negative target clears the list.
     */
    public static void trimList(List<MethodItem> rawData, int targetListSize, TrimStrategy strategy) {
        if (targetListSize < 0) {
            rawData.clear();
            return;
        }
        int willDoSize = rawData.size();
        int miniCallCount = 1;
        while (willDoSize > targetListSize) {
            // The iterator starts past the last element, so items near the tail are considered
            // first and it.remove() can drop them without disturbing the walk.
            ListIterator<MethodItem> it = rawData.listIterator(rawData.size());
            while (it.hasPrevious()) {
                MethodItem method = it.previous();
                long duration = method.durTime;
                if (((DefaultTrimStrategy) strategy).shouldRemove(duration, miniCallCount)) {
                    it.remove();
                    willDoSize--;
                    if (willDoSize <= targetListSize) {
                        return;
                    }
                } else {
                    continue;
                }
            }
            willDoSize = rawData.size();
            miniCallCount++;
            ((DefaultTrimStrategy) strategy).onRoundEnd();
            // miniCallCount starts at 1 and grows by one per round, so at most 60 rounds run, even
            // when a round removes nothing.
            if (60 < miniCallCount) {
                break;
            }
        }
        // Whatever remains above the target after the rounds is handed to the strategy's trimRest
        // together with the current size.
        int left = rawData.size();
        if (left > targetListSize) {
            ((DefaultTrimStrategy) strategy).trimRest(rawData, left);
        }
    }


    /**
     * Wraps a runnable as a named task of type LIGHT_WEIGHT; newTask below takes the type from the
     * caller instead.
     */
    public static Task newLightweightTask(String str, Runnable command) {
        TaskType type = TaskType.LIGHT_WEIGHT;
        return new NamedTask(str, type, command);
    }

    public static Task newTask(TaskType type, String str, Runnable command) {
        return new NamedTask(str, type, command);
    }


    /**
     * Lists this process's thread ids from the entries under /proc/self/task that ThreadDirFilter
     * accepts; each entry name is parsed as a long, and a non-numeric name would throw
     * NumberFormatException.
     */
    public static ArrayList<Long> listThreadIds() {
        ArrayList<Long> ids = new ArrayList<>();
        File[] files = new File("/proc/self/task/").listFiles(new ThreadDirFilter());
        for (File file : files) {
            ids.add(Long.valueOf(Long.parseLong(file.getName())));
        }
        return ids;
    }

    public static MemoryInfo getMemoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        return MemoryCollector.collect(context);
    }


    /**
     * Deep-copies through a string round trip; null input or any parse failure gives null.
     */
    public static JSONObject copyJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json.toString());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Accepts scene types 1 through 7 inclusive, so 0 and 8 are rejected.
     */
    public static boolean isValidType(int sceneType) {
        return sceneType == 1 || sceneType == 2 || sceneType == 3 || sceneType == 4 || sceneType == 5 || sceneType == 6 || sceneType == 7;
    }


    /**
     * True only when all three names are non-empty, the registered IConfigManager has a JSON for
     * module, that JSON has an object under metric, and its sampleType value is the integer 1.
     * Example: {"memory":{"x":1}} for module "performance_modules" makes
     * isMemoryModuleEnabled("x") true, while a value of 2 or a missing key gives false.
     */
    public static boolean isConfigEnabled(String module, String metric, String sampleType) {
        if (TextUtils.isEmpty(module) || TextUtils.isEmpty(metric) || TextUtils.isEmpty(sampleType)) {
            return false;
        }

        try {
            IConfigManager configManager = ServiceRegistry.findService(IConfigManager.class);
            if (configManager == null) {
                return false;
            }

            JSONObject configMap = configManager.getConfigJSON(module);
            if (configMap != null) {
                JSONObject configInfo = configMap.optJSONObject(metric);
                if (configInfo != null) {
                    return configInfo.optInt(sampleType, 0) == 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }


    public static boolean isMemoryModuleEnabled(String type) {
        return isConfigEnabled("performance_modules", "memory", type);
    }

    /**
     * True if url ends with any non-empty suffix; empty entries are skipped because every string
     * ends with "" and would always match.
     */
    public static boolean endsWithAny(String url, List<String> suffixList) {
        if (TextHelper.isEmpty(url) || TextHelper.isEmptyList(suffixList)) {
            return false;
        }
        for (String suffix : suffixList) {
            if (!TextHelper.isEmpty(suffix) && url.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsInSet(String str, Set<String> set) {
        if (TextHelper.isEmpty(str)) {
            return false;
        }
        if (set == null) {
            return false;
        }
        if (set.contains(str)) {
            return true;
        }
        return false;
    }

    /**
     * Splits a comma-separated input and adds each trimmed tag unless the untrimmed tag already
     * ends with an entry of the list. Example: input "ab, c" with list ["b"] skips "ab" and adds
     * "c". Tags added earlier in the same call count for later ones, since the list grows as it
     * goes.
     */
    public static void addCommaSeparated(String userInput, List<String> mTrimTagList) {
        if (!TextHelper.isEmpty(userInput) && mTrimTagList != null) {
            for (String tag : userInput.split(",")) {
                if (TextHelper.isEmpty(tag)) {
                    continue;
                }
                if (!endsWithAny(tag, mTrimTagList)) {
                    mTrimTagList.add(tag.trim());
                }
            }
        }
    }

    /**
     * Reads until exactly n bytes fill buffer from offset 0, looping because one read may return
     * fewer bytes. End of stream before n bytes throws EOFException; n of 0 returns at once.
     */
    public static void readFully(InputStream is, byte[] buffer, long n) throws IOException {
        long totalRead = 0;
        while (true) {
            if (totalRead >= n) {
                return;
            }
            int read = is.read(buffer, (int) totalRead, (int) (n - totalRead));
            if (read < 0) {
                break;
            }
            totalRead += (long) read;
        }
        throw new EOFException();
    }

    // Bits 43..62 of a trace entry hold the method id.
    public static int extractMethodId(long rawData) {
        // Example: an entry built as (1L << 63) | (5L << 43) | 1000 gives method id 5, an enter
        // flag and timestamp 1000 in the low 43 bits. The 20-bit mask also drops the copies of the
        // sign bit that the arithmetic shift brings in.
        return (int) ((rawData >> 43) & 1048575);
    }

    // The top bit of a trace entry marks a method enter.
    public static boolean isEnterFlagSet(long rawData) {
        // The arithmetic shift yields -1 when the top bit is set and 0 otherwise, and & 1 turns
        // that into 1 or 0.
        return ((rawData >> 63) & 1) == 1;
    }

    public static IEnsure getEnsureCallback() {
        return ensure;
    }

    /**
     * This and the two reporters below forward to the ensure callback; with no callback set they
     * do nothing.
     */
    public static void reportUnexpected(Throwable e) {
        IEnsure ensure = getEnsureCallback();
        if (ensure == null) {
            return;
        }
        ensure.ensureNotReachHere(e);
    }


    public static void reportUnexpectedMessage(String msg) {
        IEnsure ensure = getEnsureCallback();
        if (ensure == null) {
            return;
        }
        ensure.ensureNotReachHere(msg);
    }

    public static void ensureNotReachHere(Throwable e, String msg) {
        IEnsure ensure = getEnsureCallback();
        if (ensure == null) {
            return;
        }
        ensure.ensureNotReachHere(e, msg);
    }


    /**
     * Writes value big-endian, most significant byte first. Example: 258 is written as 00 00 01
     * 02, which readInt turns back into 258.
     */
    public static void writeInt(OutputStream output, int value) throws IOException {
        output.write((value >>> 24) & 0xFF);
        output.write((value >>> 16) & 0xFF);
        output.write((value >>> 8) & 0xFF);
        output.write((value >>> 0) & 0xFF);
    }

    /**
     * Writes the low 16 bits big-endian and ignores higher bits, e.g. 0x12345 is written as 23 45.
     */
    public static void writeShort(OutputStream output, int value) throws IOException {
        output.write((value >>> 8) & 0xFF);
        output.write((value >>> 0) & 0xFF);
    }

    /**
     * Eight bytes, most significant first, written in one call; readLong reads the same layout
     * back.
     */
    public static void writeLong(OutputStream output, long value) throws IOException {
        byte[] writeBuffer = new byte[8];
        writeBuffer[0] = (byte) (value >>> 56);
        writeBuffer[1] = (byte) (value >>> 48);
        writeBuffer[2] = (byte) (value >>> 40);
        writeBuffer[3] = (byte) (value >>> 32);
        writeBuffer[4] = (byte) (value >>> 24);
        writeBuffer[5] = (byte) (value >>> 16);
        writeBuffer[6] = (byte) (value >>> 8);
        writeBuffer[7] = (byte) (value >>> 0);
        output.write(writeBuffer, 0, 8);
    }


    /**
     * Writes count zero bytes with one 4096-byte buffer: count >> 12 full buffers, then count &
     * 4095 more. Example: 10000 gives two full buffers (8192 bytes) and then 1808 bytes.
     */
    public static void writeZeros(OutputStream out, long count) throws IOException {
        byte[] buf = new byte[4096];
        for (int i = 0; i < count >> 12; i++) {
            out.write(buf);
        }
        out.write(buf, 0, (int) (count & 4095));
    }


    /**
     * Builds a chain starting at index 0 over a read-only copy of the interceptors, so later
     * changes to the caller's list do not affect it. A null list throws IllegalArgumentException;
     * a null config becomes ChainConfig.Default.
     */
    public static <IN> Chain<IN> buildInterceptorChain(List<Interceptor> interceptors, ChainConfig dir, ChainParent parent) {
        if (interceptors == null) {
            throw new IllegalArgumentException("interceptors == null !");
        }
        if (dir == null) {
            dir = new ChainConfig.Default();
        }

        return new RealChain(Collections.unmodifiableList(new ArrayList<>(interceptors)), 0, dir, parent);
    }


    /**
     * Big-endian 16-bit read with the same EOF rule as readInt; the cast keeps the sign, e.g. FF
     * FE gives -2.
     */
    public static short readShort(InputStream input) throws IOException {
        int ch1 = input.read();
        int ch2 = input.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        return (short) ((ch1 << 8) + (ch2 << 0));
    }


    /**
     * On API 28 and later, and on API 27 preview builds, Class.getDeclaredField is invoked through
     * reflection on mainClass and the field is made accessible; any failure returns null. This
     * path finds only fields declared on mainClass itself, not inherited ones. Older versions use
     * ReflectionHelper.findField.
     */
    public static Field findDeclaredField(Class<?> mainClass, String fieldName) {
        if (Build.VERSION.SDK_INT >= 28 || (Build.VERSION.SDK_INT == 27 && Build.VERSION.PREVIEW_SDK_INT > 0)) {
            try {
                Field field;
                try {
                    Class<?> superClass = Class.class;
                    Method method = superClass.getDeclaredMethod("getDeclaredField", String.class);
                    field = (Field) method.invoke(mainClass, fieldName);
                    field.setAccessible(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                    field = null;
                }
                return field;
            } catch (Throwable e) {
                return null;
            }
        } else {
            return ReflectionHelper.findField(mainClass, fieldName);
        }
    }


    /**
     * Closes the zip, ignoring null and any failure.
     */
    public static void closeZip(ZipFile zip) {
        if (zip == null) {
            return;
        }
        try {
            zip.close();
        } catch (Throwable e) {
        }
    }


    /**
     * Null throws IllegalArgumentException with the given message, whereas checkNotNull below
     * throws NullPointerException with "<name> must not be null"; otherwise the object is returned
     * for chaining.
     */
    public static <T> T requireNotNullWithMessage(T obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
        return obj;
    }

    public static <T> T checkNotNull(T obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return obj;
    }


    /**
     * Writes one value in big-endian binary form sized by its type: RawValue bytes as they are,
     * boolean as one byte 1 or 0, char and short as 2 bytes, int and float as 4, long and double
     * as 8, byte as 1. Floats and doubles are written as their raw IEEE bit patterns. Null and any
     * other type throw IllegalArgumentException.
     */
    public static void writeValue(OutputStream dos, Object value) throws IOException {
        int i;
        if (value == null) {
            throw new IllegalArgumentException("value is null.");
        } else if (value instanceof RawValue) {
            dos.write(((RawValue) value).data);
        } else if ((value instanceof Boolean) || Boolean.TYPE.isAssignableFrom(value.getClass())) {
            if (((Boolean) value).booleanValue()) {
                i = 1;
            } else {
                i = 0;
            }
            dos.write(i);
        } else if ((value instanceof Character) || Character.TYPE.isAssignableFrom(value.getClass())) {
            int v = ((Character) value).charValue();
            dos.write((v >>> 8) & 255);
            dos.write((v >>> 0) & 255);
        } else if ((value instanceof Float) || Float.TYPE.isAssignableFrom(value.getClass())) {
            writeInt(dos, Float.floatToRawIntBits(((Float) value).floatValue()));
        } else if ((value instanceof Double) || Double.TYPE.isAssignableFrom(value.getClass())) {
            writeLong(dos, Double.doubleToRawLongBits(((Double) value).doubleValue()));
        } else if ((value instanceof Byte) || Byte.TYPE.isAssignableFrom(value.getClass())) {
            dos.write(((Byte) value).byteValue());
        } else if ((value instanceof Short) || Short.TYPE.isAssignableFrom(value.getClass())) {
            int v2 = ((Short) value).shortValue();
            dos.write((v2 >>> 8) & 255);
            dos.write((v2 >>> 0) & 255);
        } else if ((value instanceof Integer) || Integer.TYPE.isAssignableFrom(value.getClass())) {
            writeInt(dos, ((Integer) value).intValue());
        } else if ((value instanceof Long) || Long.TYPE.isAssignableFrom(value.getClass())) {
            writeLong(dos, ((Long) value).longValue());
        } else {
            throw new IllegalArgumentException("bad value type: " + value.getClass().getName());
        }
    }

    /**
     * Reads exactly size bytes into a new RawValue; a shorter stream throws EOFException from
     * readFully.
     */
    public static RawValue readRawValue(InputStream input, int size) throws IOException {
        byte[] data = new byte[size];
        readFully(input, data, size);
        return new RawValue(data);
    }


    /**
     * Creates a dynamic proxy in the module's class loader that implements every interface of the
     * module's class, its superclasses and their superinterfaces, with every call routed to
     * handler.
     */
    public static Object createProxy(final Object module, final InvocationHandler handler) {
        return Proxy.newProxyInstance(module.getClass().getClassLoader(), getInterfaces(module.getClass()), handler);
    }


    /**
     * Falls back to an empty array so Proxy still gets a valid interface list when none are found.
     */
    private static Class[] getInterfaces(Class<?> clazz) {
        List<Class<?>> interfaces = getAllInterfaces(clazz);
        if (interfaces != null && interfaces.size() > 0) {
            return interfaces.toArray(new Class[interfaces.size()]);
        } else {
            return new Class[0];
        }
    }


    /**
     * A LinkedHashSet drops duplicates while keeping the order in which the interfaces were found.
     */
    static List<Class<?>> getAllInterfaces(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        LinkedHashSet<Class<?>> interfaces = new LinkedHashSet<>();
        collectInterfaces(clazz, interfaces);
        return new ArrayList<>(interfaces);
    }


    /**
     * Walks the class and each superclass, adding their direct interfaces and, depth-first, the
     * superinterfaces of each newly added one. Recursing only when add returns true means each
     * interface is expanded once, even when several classes share it.
     */
    public static void collectInterfaces(Class<?> clazz, HashSet<Class<?>> interfaces) {
        Class<?> superClass;
        while (clazz != null) {
            for (Class<?> current : clazz.getInterfaces()) {
                if (interfaces.add(current)) {
                    collectInterfaces(current, interfaces);
                }
            }
            superClass = clazz.getSuperclass();
            clazz = superClass;
        }
    }


    /**
     * Adds each named login parameter only when its value is non-empty, then every extra entry
     * with a non-empty key, its value passed as it is.
     */
    public static LoginRequest.Builder buildLoginParams(String platform, String accessToken, String expiresIn, String code, String profileKey, String platformAppId, Map<String, String> extraData) {
        LoginRequest.Builder params = new LoginRequest.Builder();
        if (!TextUtils.isEmpty(platform)) {
            params.addParam("platform", platform);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            params.addParam("access_token", accessToken);
        }
        if (!TextUtils.isEmpty(expiresIn)) {
            params.addParam("expires_in", expiresIn);
        }
        if (!TextUtils.isEmpty(code)) {
            params.addParam("code", code);
        }
        if (!TextUtils.isEmpty(profileKey)) {
            params.addParam("profile_key", profileKey);
        }
        if (!TextUtils.isEmpty(platformAppId)) {
            params.addParam("platform_app_id", platformAppId);
        }
        if (extraData != null && !extraData.isEmpty()) {
            for (String key : extraData.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    params.addParam(key, extraData.get(key));
                }
            }
        }
        return params;
    }


    /**
     * Copies toAdd into map, replacing values of existing keys; does nothing if either map is null
     * or toAdd is empty.
     */
    public static final <K, V> void putAllIfNotEmpty(Map<K, V> map, Map<K, V> toAdd) {
        if (map == null || toAdd == null || toAdd.isEmpty()) {
            return;
        }
        map.putAll(toAdd);
    }


    public static ChannelOptions createHolder(Context ctx, String pushProviderId) {
        ChannelOptions holder = new ChannelOptions(ctx);
        holder.providerId = pushProviderId;
        return holder;
    }

    public static void addChannelListener(ChannelListener listener) {
        ChannelDispatcher.instance.addListener(listener);
    }

    /**
     * Performs a plain GET and returns the body as text. It returns null without a request when
     * url is empty, requestInfo is null or the network is down, and null when the body is empty; a
     * non-200 status or an I/O error throws. requestInfo receives the status code and, when
     * useHttps is false, the X-SS-SIGN header.
     */
    public static String executeGet(String url, Map<String, String> headers, Map<String, List<String>> responseHeaders,
            RequestInfo requestInfo) throws IOException {
        if (TextHelper.isEmpty(url) || requestInfo == null) {
            return null;
        }
        if (!NetworkUtils.isNetworkAvailable(((TTNetDepend) TTNetInit.getTTNetDepend()).getContext())) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // When the rewriter leaves url unchanged, or none is set, "aid=" and a fixed number
            // are appended after "?" or "&", depending on whether the url already has a query.
            if (requestInfo.appendAid) {
                HttpConfig.UrlRewriter rewriter = HttpConfig.urlRewriter;
                String rewrittenUrl;
                if (rewriter != null) {
                    rewrittenUrl = ((UrlConfig.RewriteRule) rewriter).rewrite(url, true);
                } else {
                    rewrittenUrl = url;
                }
                if (rewrittenUrl.equals(url)) {
                    StringBuilder builder = new StringBuilder(url).append(rewrittenUrl.indexOf('?') < 0 ? "?" : "&").append("aid=");
                    ((TTNetDepend) TTNetInit.getTTNetDepend()).getAppId();
                    url = builder.append(2714).toString();
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            HttpConfig.prepare();
            // Both connect and read time out after 15 seconds, and redirects are followed.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            // gzip is requested, but the body is only treated as gzip when Content-Encoding says
            // so.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String connectionType = requestInfo.useHttps ? " HttpsURLConnection" : " HttpURLConnection";
            connection.setRequestProperty("User-Agent", HttpConfig.userAgent + connectionType);
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            int responseCode = connection.getResponseCode();
            requestInfo.statusCode = responseCode;
            // Response header names are lower-cased for the caller; the null key HttpURLConnection
            // uses for the status line is skipped by the empty check.
            if (responseHeaders != null && connection.getHeaderFields() != null) {
                Map<String, List<String>> headerFields = connection.getHeaderFields();
                if (headerFields != null) {
                    for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                        String key = entry.getKey();
                        if (!TextUtils.isEmpty(key)) {
                            responseHeaders.put(key.toLowerCase(), entry.getValue());
                        }
                    }
                }
            }
            if (!requestInfo.useHttps) {
                requestInfo.sign = connection.getHeaderField("X-SS-SIGN");
            }
            // A non-200 status throws only after the status code and headers have been recorded,
            // so callers can still inspect them when they catch the exception.
            if (responseCode != 200) {
                throw new IOException("err status = " + responseCode);
            }
            InputStream inputStream = connection.getInputStream();
            boolean gzip = "gzip".equals(connection.getHeaderField("Content-Encoding"));
            String contentType = connection.getHeaderField("Content-Type");
            boolean needDecode = ResponseUtils.needDecode(contentType);
            Pair pair = HeaderUtils.parseContentType(contentType);
            String charset;
            // The charset comes from the Content-Type header when the platform supports it, else
            // UTF-8.
            if (pair != null && pair.second != null && Charset.isSupported((String) pair.second)) {
                charset = (String) pair.second;
            } else {
                charset = null;
            }
            if (charset == null) {
                charset = "UTF-8";
            }
            // readResponse reports the number of valid bytes through length[0]; the buffer may be
            // longer, so only that many bytes are decoded and converted.
            int[] length = {0};
            byte[] body;
            if (inputStream != null) {
                try {
                    body = ResponseUtils.readResponse(gzip, -1, inputStream, length);
                } catch (Exception e) {
                    try {
                        connection.disconnect();
                    } catch (Throwable ignored) {
                    }
                    // The connection is dropped before the read error is rethrown.
                    throw e;
                }
                if (body == null || length[0] <= 0) {
                    body = null;
                }
            } else {
                body = null;
            }
            // A zero length, or one beyond the buffer, gives null instead of text.
            if (body == null || length[0] <= 0 || length[0] > body.length) {
                return null;
            }
            // When ResponseUtils says the content type needs it, the first length[0] bytes are
            // decoded in place before conversion.
            if (needDecode) {
                ResponseUtils.decode(body, length[0]);
            }
            return new String(body, 0, length[0], charset);
        } catch (Throwable t) {
            t.printStackTrace();
            throw t;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Both metasec calls hold the MetasecManager class lock, so initialisation and handle lookups
     * through these two methods never overlap.
     */
    public static boolean initMetasec(Context context, MetasecConfig config) {
        boolean result;
        synchronized (MetasecManager.class) {
            result = n1.a(context, config.configValue, "metasec_ov");
        }
        return result;
    }

    /**
     * A null lookup result gives null rather than a handle.
     */
    public static MetasecHandle getMetasecHandle(String key) {
        MetasecHandle handle;
        synchronized (MetasecManager.class) {
            n1.a instance = n1.a(key);
            handle = instance != null ? new MetasecHandle(instance) : null;
        }
        return handle;
    }

    /**
     * savedValue is copied from currentValue after setState runs, so it reflects any change
     * setState makes to currentValue.
     */
    public static void resetToDefault(StateHolder holder) {
        holder.setState(StateHolder.DEFAULT);
        holder.savedValue = holder.currentValue;
    }

    /**
     * Maps a settings interface's fully qualified name to its generated implementation, built over
     * the given storage; any other name gives null.
     */
    public static ISettings createSettings(String name, f.b.w.a.b.g.g storage) {
        if ("com.fenrozo.commonbusiness.settings.ILegendCommonSettings".equals(name)) {
            return new ILegendCommonSettings$$Impl(storage);
        }
        if ("com.fenrozo.commonbusiness.settings.ab.IABSettings".equals(name)) {
            return new IABSettings$$Impl(storage);
        }
        return null;
    }

    /**
     * Returns the id of the costliest method as "<id>\n". Items taking at least 30% of totalTime
     * are candidates, sorted by MethodComparator; with none, the list's first item is used, and a
     * leading 1048574 is dropped when another candidate exists. Example: totalTime 1000 gives a
     * threshold of 300. An empty list gives "".
     */
    public static String getTopCostMethod(List<MethodItem> list, long totalTime) {
        StringBuilder builder = new StringBuilder();
        long threshold = (long) (totalTime * 0.3F);
        LinkedList<MethodItem> candidates = new LinkedList<>();
        for (MethodItem item : list) {
            if (item.durTime >= threshold) {
                candidates.add(item);
            }
        }
        Collections.sort(candidates, new MethodComparator());
        if (candidates.isEmpty() && !list.isEmpty()) {
            candidates.add(list.get(0));
        } else if (candidates.size() > 1 && candidates.peek().methodId == 1048574) {
            candidates.removeFirst();
        }
        Iterator<MethodItem> iterator = candidates.iterator();
        if (iterator.hasNext()) {
            builder.append(iterator.next().methodId + "\n");
        }
        return builder.toString();
    }

    /**
     * Stores one TTNet value under a key chosen by type: 1 "ssids", 2 "dns", 3 "https_dns", 4
     * "tnc_config". Any other type saves an empty map, and failures while saving are ignored.
     */
    public static void saveTTNetData(Context context, int type, String data) {
        Map<String, String> map;
        Object ttNetDepend;
        try {
            map = new LinkedHashMap<>();
            String key;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type == 4) {
                            key = "tnc_config";
                            map.put(key, data);
                        }
                    } else {
                        key = "https_dns";
                        map.put(key, data);
                    }
                } else {
                    key = "dns";
                    map.put(key, data);
                }
            } else {
                key = "ssids";
                map.put(key, data);
            }
            if (Logger.debug()) {
                Logger.d("PushService", "saveData = " + data);
            }
            ttNetDepend = TTNetInit.getTTNetDepend();
        } catch (Exception e) {
            return;
        }
        TTNetDepend netDepend = (TTNetDepend) ttNetDepend;
        try {
            netDepend.saveMapToProvider(context, map);
        } catch (Exception e) {
        }
    }

    /**
     * Closes the reader, logging rather than throwing on failure.
     */
    public static void closeReader(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
                Logger.e(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Opens a buffered reader with a 10000-char buffer; a null, missing or unreadable file, or a
     * failure to open, gives null. The caller owns the reader and can release it with closeReader.
     */
    public static BufferedReader openReader(File file) {
        if (file != null && file.exists() && file.canRead()) {
            BufferedReader reader;
            try {
                FileReader fileReader = new FileReader(file);
                reader = new BufferedReader(fileReader, 10000);
            } catch (Exception e) {
                Logger.e(Log.getStackTraceString(e));
                reader = null;
            }
            return reader;
        }
        return null;
    }

    /**
     * skip may move fewer bytes than asked, so it is repeated until count bytes are skipped. A
     * negative return, or a zero return at end of stream, throws EOFException.
     */
    public static void skipFully(InputStream input, long count) throws IOException {
        long skipped;
        for (long total = 0L; total < count; total += skipped) {
            skipped = input.skip(count - total);
            if (skipped < 0L) {
                throw new EOFException();
            }
            if (skipped == 0L) {
                if (input.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1L;
            }
        }
    }

    /**
     * Big-endian 64-bit read. The first byte is sign-extended and so sets the sign of the result,
     * while the others are masked to 0..255. Example: 00 00 00 00 00 00 01 00 gives 256.
     */
    public static long readLong(InputStream input) throws IOException {
        byte[] buffer = new byte[8];
        readFully(input, buffer, 8L);
        return ((long) buffer[0] << 56) + ((long) (buffer[1] & 0xff) << 48) + ((long) (buffer[2] & 0xff) << 40)
                + ((long) (buffer[3] & 0xff) << 32) + ((long) (buffer[4] & 0xff) << 24) + ((buffer[5] & 0xff) << 16)
                + ((buffer[6] & 0xff) << 8) + (buffer[7] & 0xff);
    }

    /**
     * Checks whether now lies between two "HH:mm:ss" times in the default time zone. Both times
     * are moved onto today's date; if start is before end the range is inclusive within the day,
     * e.g. 09:00:00 to 18:00:00 includes 12:00 but not 20:00. Empty input or a parse error gives
     * false.
     */
    public static boolean isInTimeRange(String startTime, String endTime) {
        boolean startEmpty = TextHelper.isEmpty(startTime);
        if (!startEmpty && !TextHelper.isEmpty(endTime)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                Date start = format.parse(startTime);
                Date end = format.parse(endTime);
                long now = System.currentTimeMillis();
                Date today = new Date(now);
                end.setDate(today.getDate());
                end.setMonth(today.getMonth());
                end.setYear(today.getYear());
                start.setDate(today.getDate());
                start.setMonth(today.getMonth());
                start.setYear(today.getYear());
                if (start.before(end)) {
                    return now >= start.getTime() && now <= end.getTime();
                }
                // The range wraps past midnight.
                Date nextDayStart = format.parse("00:00:00");
                Date dayStart = format.parse("00:00:00");
                dayStart.setDate(today.getDate());
                dayStart.setMonth(today.getMonth());
                dayStart.setYear(today.getYear());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);
                calendar.add(Calendar.DATE, 1);
                Date tomorrow = calendar.getTime();
                nextDayStart.setDate(tomorrow.getDate());
                nextDayStart.setMonth(tomorrow.getMonth());
                nextDayStart.setYear(tomorrow.getYear());
                // For a wrapping range such as 22:00:00 to 06:00:00: at 03:00 now is not after
                // end, so the result is true; at 23:00 now is after end but not before start, so
                // true; at 12:00 it is after end and before start, so false. Equal start and end
                // take this branch and return true at any time.
                if (now < dayStart.getTime() || now > end.getTime()) {
                    if (now < start.getTime()) {
                        return false;
                    }
                    if (now >= nextDayStart.getTime()) {
                        return false;
                    }
                }
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

}
