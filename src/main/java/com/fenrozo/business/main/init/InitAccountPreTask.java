/*
 * Startup task that runs PreInitLogin inside an InitTraceUtil trace labelled "InitAccountPreTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitAccountPreTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitAccountPreTask",
                PreInitLogin.INSTANCE);
    }
}
