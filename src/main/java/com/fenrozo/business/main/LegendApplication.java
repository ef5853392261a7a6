/*
 * Application subclass whose startup is split into launch-task phases run around each super call.
 * attachBaseContext sets up reporting and the static instance, then reads the channel from
 * manifest metadata to decide whether init tracing and debug mode are on. It builds a TaskConfig,
 * stores it in SafeRunner.pool, initializes the tasks, and runs the attach phases before and after
 * super.attachBaseContext. onCreate does the same around super.onCreate and records the startup
 * time.
 */
package com.fenrozo.business.main;

import android.content.Context;
import android.os.SystemClock;

import androidx.core.os.TraceCompat;

import com.bytedance.apm.agent.v2.instrumentation.AppAgent;
import app.base.page.ChannelConfig;
import app.ui.trace.InitTraceUtil;
import app.ui.trace.TraceState;
import app.base.BaseApplication;
import app.util.MetaDataReader;
import app.applog.AppParams;
import com.outline.text.builder.LogBuilder;
import com.toolkit.alog.report.ReportInit;
import app.core.tasks.SafeRunner;
import com.toolkit.launch.task.config.ContainPolicy;
import com.toolkit.launch.task.config.TaskConfig;
import com.toolkit.launch.task.init.TaskInitializer;
import com.toolkit.launch.task.type.TaskType;
import app.process.ProcessUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application class.<br/>
 */
public final class LegendApplication extends BaseApplication {

    public LegendApplication() {
        AppAgent.onTrace("<init>", true);
        AppAgent.onTrace("<init>", false);
    }

    @Override
    public Context getApplicationContext() {
        // Returns this Application object itself, not whatever the base context would return.
        return this;
    }

    @Override
    public void onCreate() {
        AppAgent.onTrace("onCreate", true);
        // Each phase goes through both SafeRunner entry points, here before super.onCreate and
        // again after it for the next phase.
        SafeRunner.runSafelyQuietly(TaskType.APP_ONCREATE2SUPER);
        SafeRunner.runSafely(TaskType.APP_ONCREATE2SUPER);
        super.onCreate();
        SafeRunner.runSafelyQuietly(TaskType.APP_SUPER2ONCREATEEND);
        SafeRunner.runSafely(TaskType.APP_SUPER2ONCREATEEND);
        // elapsedRealtime is monotonic, so the recorded start time is unaffected by wall-clock
        // changes.
        TraceState.startTime = SystemClock.elapsedRealtime();
        AppAgent.onTrace("onCreate", false);
    }

    @Override
    public void attachBaseContext(Context base) {
        AppAgent.onTrace("attachBaseContext", true);
        ReportInit.init();
        setInstance(this);
        // The main-process flag turns init tracing on or off, and the process name becomes its
        // tag; both are also passed into TaskConfig.
        boolean mainProcess = ProcessUtils.isMainProcess(base);
        String processName = ProcessUtils.getProcessName(getBaseContext());
        InitTraceUtil.INSTANCE.setEnabled(mainProcess);
        InitTraceUtil.INSTANCE.setTag(processName);
        // The checked flag caches the metadata lookup, so the channel is read at most once per
        // process even if this runs again.
        if (!ChannelConfig.performanceChecked) {
            ChannelConfig.isPerformance = Intrinsics.areEqual("performance", MetaDataReader.from(base).get("meta_umeng_channel"));
            ChannelConfig.performanceChecked = true;
        }
        if (ChannelConfig.isPerformance) {
            InitTraceUtil.INSTANCE.allowAppTracing();
        }
        ContainPolicy containPolicy = ContainPolicy.CONTAIN;
        int sRequestedProcessorCount = Runtime.getRuntime().availableProcessors();

        if (!ChannelConfig.debugChecked) {
            Object channel = MetaDataReader.from(base).get("meta_umeng_channel");
            // Debug mode is on only for these two channel values; any other value, or a missing
            // entry, leaves it false.
            ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.debugChecked = true;
        }
        LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
        boolean isDebug = ChannelConfig.debugEnabled;
        TaskConfig taskConfig = new TaskConfig(isDebug, base, containPolicy, null, null,
                sRequestedProcessorCount, mainProcess, processName, 8000, false, 50,
                false, null);

        // The config is stored before TaskInitializer runs and before any phase is executed
        // through SafeRunner.
        SafeRunner.pool = taskConfig;
        // If reading the flag throws, it stays true and the trace section is opened anyway;
        // endSection is decided by a separate read with the same fallback.
        boolean isDebug2 = true;
        try {
            isDebug2 = SafeRunner.pool.debugEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isDebug2) TraceCompat.beginSection(new StringBuilder().append("Task:").append("initTasks").toString());
        TaskInitializer.initTasks();
        boolean isDebug3 = true;
        try {
            isDebug3 = SafeRunner.pool.debugEnabled;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (isDebug3) TraceCompat.endSection();
        SafeRunner.runSafelyQuietly(TaskType.APP_ATTACHBASE2SUPER);
        SafeRunner.runSafely(TaskType.APP_ATTACHBASE2SUPER);
        super.attachBaseContext(base);

        // App parameters are set only after super.attachBaseContext has returned, before the final
        // attach phase.
        setInfo(new AppParams(this, 0, "CyreRio", "legend-android"));

        SafeRunner.runSafelyQuietly(TaskType.APP_SUPER2ATTACHBASEEND);
        SafeRunner.runSafely(TaskType.APP_SUPER2ATTACHBASEEND);
        AppAgent.onTrace("attachBaseContext", false);
    }
}
