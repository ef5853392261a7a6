/*
 * Startup task that runs InitCommonProperties inside an InitTraceUtil trace labelled
 * "InitCommonPropertiesTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitCommonPropertiesTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitCommonPropertiesTask",
                InitCommonProperties.INSTANCE);
    }
}
