/*
 * Sets up web-page monitoring and the WebView pool at startup. A MonitorConfig is filled from the
 * application's info (device id, version name and code, and the channel from meta-data), then
 * wrapped with report and settings URL lists into a MonitorSettings applied to the WebMonitor
 * singleton. That singleton's initialized flag guards the whole setup: when it is already set only
 * a log line is written. Otherwise the pool, preload session, SDK monitor client, optional IES
 * monitor registry and a timing report are set up in that order, and the flag is set at the end.
 */
package com.fenrozo.business.main.init;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import app.base.BaseApplication;
import app.applog.AppParams;
import app.util.MetaDataReader;
import npth.util.NpthUtils;
import app.sdk.hybrid.monitor.webview.MonitorRegistryBase;
import app.sdk.hybrid.monitor.webview.WebViewMonitorRegistry;
import app.web.monitor.config.MonitorConfig;
import app.web.monitor.config.MonitorSettings;
import app.web.monitor.WebMonitor;
import app.webview.pool.WebViewPool;
import app.webview.preload.PreloadTaskManager;
import app.webview.preload.PreloadSession;
import app.webview.config.WebViewSupplierConfig;
import app.webview.pool.WebViewCreator;
import app.webview.pool.WebViewPoolHost;
import app.web.monitor.stat.client.CommonParamsProvider;
import app.web.monitor.stat.client.SlardarClient;
import app.log.send.AppLogConfig;
import com.outline.text.builder.LogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TTWebViewTaskAction extends Lambda implements Function0 {

    public static final TTWebViewTaskAction INSTANCE = new TTWebViewTaskAction();

    public TTWebViewTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context context = BaseApplication.Companion.getInstance();
        MonitorConfig.ConfigBuilder builder = new MonitorConfig.ConfigBuilder();
        builder.appName = String.valueOf(2714);
        builder.deviceId = AppLogConfig.getDeviceId();
        builder.appVersion = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionName;
        // A missing meta_umeng_channel entry yields the empty string, so the channel stored in the
        // config and later put into the JSON is never null.
        String channel = MetaDataReader.from(BaseApplication.Companion.getInstance()).getString("meta_umeng_channel", "");
        LogBuilder.logConcat("getChannel channel: ", channel, "ChannelUtil");
        builder.channel = channel;
        builder.updateVersionCode = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionCode;
        MonitorConfig monitorConfig = new MonitorConfig(builder, null);

        List<String> reportUrls = new ArrayList<>();
        reportUrls.add("https://" + "mon.service.example" + "/monitor/collect/");
        List<String> configUrls = new ArrayList<>();
        configUrls.add("https://" + "mon.service.example" + "/monitor/appmonitor/v2/settings");
        MonitorSettings.SettingsBuilder configBuilder = new MonitorSettings.SettingsBuilder();
        configBuilder.config = monitorConfig;
        configBuilder.overseas = true;
        configBuilder.slardarConfigUrls = configUrls;
        configBuilder.slardarReportUrls = reportUrls;
        NpthUtils.checkNotNull(context, "context");
        NpthUtils.checkNotNull(configBuilder.config, "appInfo");
        NpthUtils.checkNotNull(configBuilder.slardarConfigUrls, "slardarConfigUrls");
        NpthUtils.checkNotNull(configBuilder.slardarReportUrls, "slardarReportUrls");
        MonitorSettings allaNiaConfig = new MonitorSettings(configBuilder, null);
        WebMonitor manager = WebMonitor.Holder.instance;
        // The flag is set only at the end of the else branch, so once a first run has finished,
        // any further invoke only logs.
        if (manager.initialized) {
            NpthUtils.log("AllaNiaManager");
        } else {
            long uptimeMillis = SystemClock.uptimeMillis();
            NpthUtils.checkNotNull(context, "context");
            NpthUtils.checkNotNull(allaNiaConfig, "allaNiaConfig");
            manager.config = allaNiaConfig;
            manager.hostInfo = allaNiaConfig.host;
            // A host supplied by the settings is kept as it is; only when none is given does the
            // code create a WebViewPool on the context.
            if (manager.hostInfo == null) {
                manager.hostInfo = new WebViewPool(context);
                WebViewPoolHost provider = manager.hostInfo;
                WebViewCreator factory = new WebViewCreator();
                int poolSize = allaNiaConfig.poolSize;
                WebViewPool defaultProvider = (WebViewPool) provider;
                // Supplier configs are keyed by "AllaNia_InnerWebView"; if that key is already
                // present, the existing entry is kept and no second warm-up runs. Otherwise a
                // WebViewCreator-backed config sized by poolSize is stored and warmed up right
                // away.
                if (!defaultProvider.configs.containsKey("AllaNia_InnerWebView")) {
                    WebViewSupplierConfig pool = new WebViewSupplierConfig(factory, new ArrayList<>(), poolSize);
                    defaultProvider.configs.put("AllaNia_InnerWebView", pool);
                    defaultProvider.warmUp(pool);
                }
            }
            // The preload session is started before preload is requested on the context, so the
            // preload runs after the session has begun.
            PreloadTaskManager preloadTaskManager = PreloadTaskManager.getInstance();
            PreloadSession.Holder.instance.start();
            preloadTaskManager.preload(context, null);
            // The SDK monitor gets the device id, app version, channel and update version code as
            // JSON, plus the settings and report URL lists, all under one app id string, and
            // SlardarClient.instance wraps the monitor returned for that id. Any exception is
            // caught and only logged, which leaves SlardarClient.instance as it was, so startup
            // goes on.
            try {
                MonitorConfig appInfo = allaNiaConfig.config;
                JSONObject object = new JSONObject();
                object.put("device_id", appInfo.deviceId);
                object.put("app_version", appInfo.appVersion);
                object.put("channel", appInfo.channel);
                object.put("update_version_code", appInfo.updateVersionCode);
                SDKMonitorUtils.a("YOUR_SDK_AID", allaNiaConfig.slardarConfigUrls);
                SDKMonitorUtils.b("YOUR_SDK_AID", allaNiaConfig.slardarReportUrls);
                SDKMonitorUtils.a(context.getApplicationContext(), "YOUR_SDK_AID", object, new CommonParamsProvider(allaNiaConfig));
                SlardarClient.instance = new SlardarClient(SDKMonitorUtils.a("YOUR_SDK_AID"));
            } catch (Exception e) {
                String message = "initClient: e = " + e;
                NpthUtils.log("bw_SdkSlardarMonitor");
            }
            // The monitors list is created lazily as a synchronized list so that single adds from
            // different threads are serialized; the client is added only when getInstance returns
            // one, so when no client exists nothing is added.
            SlardarClient slardarClient = SlardarClient.getInstance();
            if (NpthUtils.monitors == null) {
                NpthUtils.monitors = Collections.synchronizedList(new ArrayList<>());
            }
            if (slardarClient != null) {
                NpthUtils.monitors.add(slardarClient);
            }
            // The IES monitor registry is set up only when the settings carry a config for it; if
            // its init throws, the field is reset to null so the manager does not hold a config
            // that failed to apply.
            manager.iesMonitorConfig = allaNiaConfig.iesMonitorConfig;
            if (manager.iesMonitorConfig != null) {
                try {
                    NpthUtils.log("AllaNiaManager");
                    MonitorRegistryBase registry = WebViewMonitorRegistry.instance;
                    MonitorRegistryBase.Config iesMonitorConfig = manager.iesMonitorConfig;
                    ((WebViewMonitorRegistry) registry).init(iesMonitorConfig);
                } catch (Throwable e) {
                    String message = "Ies monitor init failed " + e;
                    NpthUtils.log("AllaNiaManager");
                    manager.iesMonitorConfig = null;
                }
            }
            // The flag is set after every step above, including steps whose failures were caught,
            // so a partly failed setup is not retried by a later call.
            manager.initialized = true;
            // The elapsed uptime from the start of the else branch is reported as
            // component_init_time under bw_component_init with status 0; e.g. 1000 then 1180
            // reports 180. A JSON error here is only logged.
            long duration = SystemClock.uptimeMillis() - uptimeMillis;
            JSONObject object = new JSONObject();
            try {
                object.put("component_init_time", duration);
                NpthUtils.monitorStatusAndDuration("bw_component_init", 0, object, null);
            } catch (JSONException e) {
                NpthUtils.log("AllaNiaManager");
            }
            NpthUtils.log("AllaNiaManager");
        }
        return Unit.INSTANCE;
    }
}
