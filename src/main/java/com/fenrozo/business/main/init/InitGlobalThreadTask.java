/*
 * Task subclass whose run passes GlobalThreadInitAction to InitTraceUtil.traceSection, labeled
 * InitGlobalThreadTask.
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.Task;

public final class InitGlobalThreadTask extends Task {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitGlobalThreadTask",GlobalThreadInitAction.INSTANCE);
    }
}
