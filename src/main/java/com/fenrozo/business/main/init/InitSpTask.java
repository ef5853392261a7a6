/*
 * Runs SpTaskAction as a startup Task by passing it to InitTraceUtil.traceSection under the label
 * "InitSpTask".
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.Task;

public final class InitSpTask extends Task {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitSpTask", SpTaskAction.INSTANCE);
    }
}
