/*
 * Task subclass whose run passes MonitorSyncInitAction to InitTraceUtil.traceSection under the
 * label InitMonitorSyncTask.
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.Task;

public final class InitMonitorSyncTask extends Task {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitMonitorSyncTask", MonitorSyncInitAction.INSTANCE);
    }
}
