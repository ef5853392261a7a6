/*
 * Startup task that runs InitFileManager inside an InitTraceUtil trace labelled
 * "InitFileManagerTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitFileManagerTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitFileManagerTask",
                InitFileManager.INSTANCE);
    }
}
