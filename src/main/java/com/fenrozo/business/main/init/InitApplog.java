/*
 * Configures and starts the app-log event pipeline and device registration, but only when
 * DeviceUtils reports the device as supported. It picks one of two UrlConfig sets by the debug
 * service's isBoeEnabled flag and validates the app context. It then fills static fields of
 * AppLogConfig and DeviceRegisterManager in a fixed order before it sets AppLogConfig.initialized.
 * Several setters are guarded by that flag, so once it is true a later run throws
 * IllegalStateException at the first guard. Debug channels, resolved through the shared
 * ChannelConfig cache, also get a log sender host and a new-user model account.
 */
package com.fenrozo.business.main.init;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.ApplogServiceImpl;

import app.applog.AppLogListener;
import app.applog.AppParams;
import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import app.integration.NoopEventSink;
import app.log.send.AppLogConfig;
import app.sdk.core.applog.send.AppLogHelper;
import app.sdk.core.applog.send.AppLogTracker;
import app.sdk.core.applog.send.LogSender;
import app.sdk.core.applog.send.UrlConfig;
import app.service.registry.ServiceRegistry;
import app.util.MetaDataReader;
import app.core.common.base.util.ParamChecks;
import app.util.PushInitListener;

import device.register.DeviceRegisterManager;

import app.lib.net.client.NetworkClient;
import app.lib.net.client.PushInitExecutor;
import app.lib.device.core.info.check.util.DeviceUtils;
import com.outline.text.builder.LogBuilder;
import app.log.AppContext;
import app.sdk.core.applog.send.start.AppLogStarter;
import app.sdk.core.register.host.AppLogOverrides;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class InitApplog extends Lambda implements Function0 {
    public static final InitApplog INSTANCE = new InitApplog();

    public InitApplog() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context context = BaseApplication.Companion.getInstance();
        AppContext appContext = BaseApplication.Companion.getInstance().getInfo();
        // On an unsupported device nothing is set up and the lambda only returns Unit.
        if (DeviceUtils.isSupported(context)) {
            boolean isBoeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
            UrlConfig prodConfig = new UrlConfig(
                    new String[] {"https://api.backend.example/service/2/app_log/"},
                    new String[]{"https://api.backend.example/service/2/app_log/"},
                    new String[]{"https://api.backend.example/service/2/device_register/"},
                    "https://api.backend.example/service/2/app_alert_check/",
                    "https://api.backend.example/service/2/log_settings/",
                    new String[]{"https://api.backend.example/service/2/app_log/"},
                    "https://api.backend.example/service/2/log_settings/",
                    "https://profile.backend.example"
            );
            // The two sets differ only in the alert-check address, which here goes to a separate
            // gateway over plain http.
            UrlConfig boeConfig = new UrlConfig(
                    new String[] {"https://api.backend.example/service/2/app_log/"},
                    new String[]{"https://api.backend.example/service/2/app_log/"},
                    new String[]{"https://api.backend.example/service/2/device_register/"},
                    "http://boe.gateway.example/service/2/app_alert_check/",
                    "https://api.backend.example/service/2/log_settings/",
                    new String[]{"https://api.backend.example/service/2/app_log/"},
                    "https://api.backend.example/service/2/log_settings/",
                    "https://profile.backend.example"
            );

            UrlConfig urlConfig = isBoeEnabled ? boeConfig : prodConfig;
            NoopEventSink eventSink = new NoopEventSink();
            // Validates the three inputs before any static state is changed.
            ParamChecks.checkNotNull(context, "context");
            ParamChecks.checkNotNull(urlConfig, "urlConfig");
            ParamChecks.checkNotNull(appContext, "appContext");
            if (!ChannelConfig.channelResolved) {
                Object channelValue = MetaDataReader.from(context).get("meta_umeng_channel");
                ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channelValue) || Intrinsics.areEqual("automation", channelValue);
                ChannelConfig.channelResolved = true;
            }
            LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
            // Debug channels also start the LogSender and point it at a dedicated log host.
            if (ChannelConfig.debugEnabled) {
                LogSender.getInstance().init(true, context);
                LogSender.getInstance().setHost("https://log.backend.example");
            }
            AppLogConfig.setListener(
                    AppLogListener.INSTANCE);
            PushInitExecutor.init(new PushInitListener());
            if (PushInitExecutor.client instanceof NetworkClient) {
                throw new IllegalArgumentException("net work client is not set");
            }
            AppLogConfig.appContext = appContext;
            DeviceRegisterManager.setAppContext(appContext);
            if (!TextUtils.isEmpty(null)) {
                AppLogOverrides.hostOverride = null;
            }
            AppLogConfig.eventSink = eventSink;
            // The context must be an AppParams, or the cast throws. Its channel must be non-empty
            // or IllegalArgumentException is thrown, and the package name and version name are
            // checked the same way.
            AppParams appParams = (AppParams) appContext;
            String str = appParams.channel;
            if (TextUtils.isEmpty(str)) {
                throw new IllegalArgumentException("channel in appContext can not be empty");
            }
            // This guard and the two later ones reject the call once AppLogConfig.initialized has
            // been set at the end of setup, so these setters can only run before that point.
            if (AppLogConfig.initialized) {
                throw new IllegalStateException("please call before init");
            }
            DeviceRegisterManager.setChannel(str);
            if (TextUtils.isEmpty(context.getPackageName())) {
                throw new IllegalArgumentException("packageName from context can not be empty");
            }
            if (TextUtils.isEmpty(appParams.versionName)) {
                throw new IllegalArgumentException("getVersion from appContext can not be empty");
            }
            // Device registration is switched off, and statistics and crash logging are disabled,
            // before the helper and starter run.
            DeviceRegisterManager.setEnabled(false);
            if (AppLogConfig.initialized) {
                throw new IllegalStateException("please call before init");
            }
            AppLogConfig.enableStatistics = false;
            AppLogConfig.enableCrashLog = false;
            AppLogHelper.init();
            AppLogStarter.start(context);
            if (AppLogConfig.initialized) {
                throw new IllegalStateException("please call before init");
            }
            DeviceRegisterManager.prepare();
            AppLogConfig.sessionTimeout = 30000L;
            AppLogConfig.ClearMode clearMode = AppLogConfig.ClearMode.CLEAR_WHEN_SWITCH_CHILD_MODE;
            AppLogConfig.autoReset = false;
            // When a config instance exists, a clear task for CLEAR_WHEN_SWITCH_CHILD_MODE is
            // queued with zero delay and a one-count latch, and this thread blocks on that latch.
            // An interrupt is only logged and setup continues. With no instance the clear step is
            // skipped.
            AppLogConfig instance = AppLogConfig.instance;
            if (instance != null) {
                CountDownLatch countDownLatch = new CountDownLatch(1);
                AppLogConfig.ClearTask clearTask = new AppLogConfig.ClearTask(clearMode);
                clearTask.delay = 0L;
                clearTask.pair = new Pair<>(null, 0L);
                clearTask.latch = countDownLatch;
                instance.execute(clearTask);
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    Logger.e("AppLog", "clearOrResetWhenSwitchChildMode", e);
                }
            }
            // The chosen URLs are published and the host list is handed to device registration
            // before initialized flips to true.
            AppLogConfig.currentUrlConfig = urlConfig;
            DeviceRegisterManager.setHostList(urlConfig.hostList);
            AppLogConfig.initialized = true;
            if (context instanceof Activity) {
                AppLogConfig.activityLaunched = true;
            }
            AppLogConfig.register(context);
            // startedFlag lets the tracker start only once, even if this block is reached again.
            if (!AppLogConfig.startedFlag) {
                AppLogConfig.startedFlag = true;
                AppLogTracker.getInstance().start();
            }
            AppLogConfig.cacheEnabled = false;
            AppLogConfig.sessionState = 1;
            // Sets the prepared flag first, then asks the service to handle its cached data.
            ApplogServiceImpl.isServicePrepared = true;
            ApplogServiceImpl.handleCachedData();
            // The channel is normally resolved above, so this reuses the cached flag; debug
            // channels add a new-user model account.
            if (!ChannelConfig.channelResolved) {
                Object channelValue = MetaDataReader.from(context).get("meta_umeng_channel");
                ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channelValue) || Intrinsics.areEqual("automation", channelValue);
                ChannelConfig.channelResolved = true;
            }
            LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
            if (ChannelConfig.debugEnabled) {
                ServiceRegistry.getService(IDebugService.class).addNewUserModelAccount(context);
            }
        }
        return Unit.INSTANCE;
    }
}
