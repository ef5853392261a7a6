/*
 * Runs TTNetTaskAction as a startup Task by passing it to InitTraceUtil.traceSection under the
 * label "InitTTNetTask".
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.Task;

public final class InitTTNetTask extends Task {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitTTNetTask", TTNetTaskAction.INSTANCE);
    }
}
