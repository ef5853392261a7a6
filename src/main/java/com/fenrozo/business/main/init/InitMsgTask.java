/*
 * LazyTask subclass whose run passes MsgInitAction to InitTraceUtil.traceSection under the label
 * InitMsgTask.
 */
package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.lib.startup.task.base.LazyTask;

public final class InitMsgTask extends LazyTask {

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitMsgTask",MsgInitAction.INSTANCE);
    }
}
