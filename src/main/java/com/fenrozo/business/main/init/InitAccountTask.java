/*
 * Startup task that runs InitLogin inside an InitTraceUtil trace labelled "InitAccountTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitAccountTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitAccountTask",
                InitLogin.INSTANCE);
    }
}
