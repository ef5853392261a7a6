/*
 * Configures the web container layer once at startup and registers its bridges. Only the first
 * call, while DebugConfig.appContext is still null, stores the application context and the
 * builder's config as the global DebugConfig. The debug flag comes from a cached channel check in
 * ChannelConfig and is fed into the config, the monitor log and the WebX monitor. Then a monitor
 * setup is queued on DeviceIdHelper, the container plugin is registered and opened for
 * BridgeWebView, the global bridges and the URL filter are installed, and the elapsed time is
 * logged.
 */
package com.fenrozo.business.main.init;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.common.utility.Logger;

import app.base.page.ChannelConfig;
import app.webview.bridge.BridgeWebView;
import app.gecko.init.MonitorInit;
import app.gecko.init.WebXErrorListener;
import app.gecko.init.WebXMonitor;
import app.gecko.init.WebXPluginInit;
import app.common.result.DeviceIdHelper;
import app.base.BaseApplication;
import app.util.MetaDataReader;
import app.core.webx.DebugConfig;
import app.core.webx.DefaultLogSink;
import app.core.webx.WebPlugin.PluginRegistry;
import app.core.webx.WebContainerType;
import app.webx.container.WebContainerExtension;
import app.bridge.auth.ConfigBridgeModule;
import app.bridge.auth.PrivilegeManager;
import app.webview.client.UrlAllowFilter;
import app.thirdlogin.web.BasicBridge;
import app.thirdlogin.web.BookBridge;
import app.thirdlogin.web.CommonJsBridge;
import com.fenrozo.business.web.bridge.BizBasicBridge;
import sdk.bridge.core.registry.BridgeRegistry;
import app.lib.web.kit.webview.log.MonitorLog;
import com.outline.text.builder.LogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewTaskAction extends Lambda implements Function0 {

    public static final WebViewTaskAction INSTANCE = new WebViewTaskAction();

    public WebViewTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context app = BaseApplication.Companion.getInstance();
        long start = SystemClock.elapsedRealtime();
        DebugConfig.Builder builder = new DebugConfig.Builder();
        // config is the same object the first-call branch below stores as DebugConfig.config, so
        // setting debuggable further down also changes the global config when that branch ran; on
        // later calls the builder and its config are discarded.
        DebugConfig.Config config = builder.config;
        // false is only the starting value; it is replaced by the channel result before the flag
        // is read anywhere else.
        config.debuggable = false;
        config.errorListener = WebXErrorListener.INSTANCE;
        Context applicationContext = app.getApplicationContext();
        if (DebugConfig.appContext == null) {
            DebugConfig.appContext = applicationContext.getApplicationContext();
            DebugConfig.Config builtConfig = builder.config;
            if (builtConfig.errorListener == null) {
                builtConfig.errorListener = new DefaultLogSink(builder);
            }
            DebugConfig.config = builder.config;
        }
        Context channelContext = app.getApplicationContext();
        // The channel check is computed once and cached, behind a flag separate from the one the
        // RxJava handler task uses. Example: "automation" or "local_test" gives true; any other
        // value, or no entry at all (areEqual handles null), gives false.
        if (!ChannelConfig.debugEnableInitialized) {
            Object channel = MetaDataReader.from(channelContext).get("meta_umeng_channel");
            ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.debugEnableInitialized = true;
        }
        LogBuilder.logFlag(LogBuilder.begin("isDebugEnable: "), ChannelConfig.debugEnable, "ChannelUtil");
        boolean isDebugEnable = ChannelConfig.debugEnable;
        config.debuggable = isDebugEnable;
        MonitorLog.init(new WebXMonitor(isDebugEnable));
        // As in SettingTaskAction, the default-argument form of addListener registers a
        // MonitorInit, built on the application context, with DeviceIdHelper.
        DeviceIdHelper.addListener$default(DeviceIdHelper.INSTANCE, new MonitorInit(channelContext), false, 2);
        // The plugin is registered under WebContainerType, the same type the next line looks up in
        // PluginRegistry to reach its WebContainerExtension and open container 1 with
        // BridgeWebView.
        DebugConfig.registerPlugin("", WebContainerType.class, new WebXPluginInit());
        PluginRegistry.get(WebContainerType.class).extensions.get(WebContainerExtension.class).openContainer(1, false, BridgeWebView.class);
        // The global bridge modules, which every page reaches (no lifecycle ends them).
        for (Object module : new Object[] {new BasicBridge(), new CommonJsBridge(), BookBridge.INSTANCE,
                new BizBasicBridge(), new ConfigBridgeModule()}) {
            BridgeRegistry.register(module, null);
        }
        // The app's own web hosts, whose pages are granted the bridge config without asking for it.
        PrivilegeManager.instance.setFilter(new UrlAllowFilter());
        // The duration uses the elapsedRealtime taken at the start, so it covers every step above;
        // e.g. 5000 then 5040 logs 40.
        Logger.d("WebXInit", "WebXInit init duration:" + (SystemClock.elapsedRealtime() - start));
        return Unit.INSTANCE;
    }
}
