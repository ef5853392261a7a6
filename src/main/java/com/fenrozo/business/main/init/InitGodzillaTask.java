/*
 * Task subclass whose run passes GodzillaInitAction to InitTraceUtil.traceSection under the label
 * InitGodzillaTask.
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.Task;

public final class InitGodzillaTask extends Task {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitGodzillaTask",GodzillaInitAction.INSTANCE);
    }
}
