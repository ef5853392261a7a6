package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import common.sdk.boot.task.type.DelayedStartupTask;

/**
 * Delayed startup task that runs ScreenshotTaskAction inside a trace section named after this
 * task.
 */
public final class InitScreenshotTask extends DelayedStartupTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitScreenshotTask", ScreenshotTaskAction.INSTANCE);
    }
}
