package com.fenrozo.business.main.init;

import app.ui.trace.InitTraceUtil;
import app.sdk.launch.task.base.BaseLazyInitTask;

public final class InitMsgTask extends BaseLazyInitTask {

    @Override
    public void run() {
        // Lazy task; runs MsgInitAction inside a trace section.
        InitTraceUtil.INSTANCE.traceSection("InitMsgTask",MsgInitAction.INSTANCE);
    }
}
