/*
 * Sets up the Alog logging layer at startup and decides from the app's channel metadata whether
 * debug logging is on. The channel decision is cached in static ChannelConfig flags shared with
 * the other init lambdas, so the metadata is read at most once per process. That flag then drives
 * the AlogManager builder, the enabled state and level of the primary and backup Alog instances,
 * the Logger handler and the crash collector's log hook.
 */
package com.fenrozo.business.main.init;

import com.bytedance.android.alog.Alog;
import com.bytedance.common.utility.Logger;
import com.bytedance.crash.Npth;

import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import tracking.page.AlogLogger;
import app.util.MetaDataReader;

import app.lib.alog.core.AlogHolder;
import app.lib.crash.alog.NpthCallback;
import com.outline.text.builder.LogBuilder;
import app.reactive.ext.helper.EventReporter;
import app.sdk.core.alog.AlogConfig;
import app.sdk.core.alog.AlogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class InitAlog extends Lambda implements Function0 {
    public static final InitAlog INSTANCE = new InitAlog();

    public InitAlog() {
        super(0);
    }

    @Override
    public Object invoke() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        BaseApplication channelContext = BaseApplication.Companion.getInstance();
        boolean debugLogging = false;
        // Debug is on for the "local_test" or "automation" channel; channelResolved stops later
        // callers from reading the metadata again.
        if (!ChannelConfig.channelResolved) {
            Object channel = MetaDataReader.from(channelContext).get("meta_umeng_channel");
            ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.channelResolved = true;
        }
        LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
        // On other channels, the "performance" channel also turns debugLogging on; it is resolved
        // and cached the same way.
        if (!ChannelConfig.debugEnabled) {
            BaseApplication performanceContext = BaseApplication.Companion.getInstance();
            if (!ChannelConfig.performanceResolved) {
                ChannelConfig.performanceEnabled = Intrinsics.areEqual("performance", MetaDataReader.from(performanceContext).get("meta_umeng_channel"));
                ChannelConfig.performanceResolved = true;
            }
            if (ChannelConfig.performanceEnabled) {
                debugLogging = true;
            }
        } else {
            debugLogging = true;
        }
        try {
            AlogConfig.Builder builder = new AlogConfig.Builder(app);
            // 20971520 is 20 × 1024 × 1024 and 2097152 is 2 × 1024 × 1024; a throw from build or
            // init is swallowed so startup goes on.
            builder.maxLogSize = 20971520;
            builder.bufferSize = 2097152;
            builder.consoleEnable = !debugLogging;
            builder.fileLogEnable = !debugLogging;
            AlogManager.init(builder.build());
        } catch (Throwable unused) {
        }
        AlogManager.ensureInit();
        AlogManager.ensureInit();
        AlogManager.logEnabled = debugLogging;
        boolean logEnabled = AlogManager.logEnabled;
        Alog alog = AlogHolder.alog;
        // The holder's Alog and the backup may each be null; each one that exists gets the same
        // enabled flag.
        if (alog != null) {
            alog.a(logEnabled);
        }
        Alog backupAlog = AlogManager.alogBackup;
        if (backupAlog != null) {
            backupAlog.a(AlogManager.logEnabled);
        }
        // Example: debugLogging true gives logLevel 3 and passes 1 to each Alog; false gives 4 and
        // passes 2, because the instances get the level minus two.
        int level;
        if (debugLogging) {
            level = 3;
        } else {
            level = 4;
        }
        AlogManager.logLevel = level;
        level -= 2;
        Alog alog2 = AlogHolder.alog;
        if (alog2 != null) {
            alog2.a(level);
        }
        Alog backupAlog2 = AlogManager.alogBackup;
        if (backupAlog2 != null) {
            backupAlog2.a(level);
        }
        Logger.registerLogHandler(new AlogLogger(debugLogging));
        try {
            // Registers the log directory with the crash collector, flushing through
            // EventReporter.flushAlog; any throw is ignored.
            Npth.enableALogCollector(AlogManager.Paths.logDir, EventReporter::flushAlog, new NpthCallback());
        } catch (Throwable unused2) {
        }
        return Unit.INSTANCE;
    }
}
