/*
 * Starts AppMonitor with a config built from MonitorConfigFactory, on whatever thread invokes this
 * action.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.monitor.report.AppMonitor;
import app.sdk.monitor.config.MonitorConfigFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorSyncInitAction extends Lambda implements Function0 {
    public static final MonitorSyncInitAction INSTANCE = new MonitorSyncInitAction();

    @Override
    public Object invoke() {
        BaseApplication context = BaseApplication.Companion.getInstance();

        MonitorConfigFactory.Builder builder = MonitorConfigFactory.create();
        // Values set: batch size 1000, one retry, a 30000 ms (30 s) timeout, a 1000 ms (1 s) flush
        // interval, maxFileSize of 20,000,000, and crash capture on.
        builder.batchSize = 1000;
        builder.maxRetry = 1;
        builder.timeoutMs = 30000L;
        builder.enableCrash = true;
        builder.flushIntervalMs = 1000L;
        builder.maxFileSize = 20000000L;
        AppMonitor.getInstance().start(context, builder.build());
        return Unit.INSTANCE;
    }

    public MonitorSyncInitAction() {
        super(0);
    }
}
