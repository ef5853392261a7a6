/*
 * Task subclass whose run passes LanguageInitAction to InitTraceUtil.traceSection under the label
 * InitLanguageTask.
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.Task;

public final class InitLanguageTask extends Task {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitLanguageTask",LanguageInitAction.INSTANCE);
    }

}
