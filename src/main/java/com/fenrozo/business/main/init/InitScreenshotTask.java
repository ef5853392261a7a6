/*
 * Runs ScreenshotTaskAction as a startup LazyTask by passing it to InitTraceUtil.traceSection
 * under the label "InitScreenshotTask".
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.LazyTask;

public final class InitScreenshotTask extends LazyTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitScreenshotTask", ScreenshotTaskAction.INSTANCE);
    }
}
