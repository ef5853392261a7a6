/*
 * Startup task that runs InitAppsFlyer inside an InitTraceUtil trace labelled "InitAppsFlyerTask".
 */
package com.fenrozo.business.main.init;

import app.lib.startup.task.base.Task;
import app.ui.trace.InitTraceUtil;

public final class InitAppsFlyerTask extends Task {
    @Override
    public void run() {
        InitTraceUtil.INSTANCE.trace("InitAppsFlyerTask",
                InitAppsFlyer.INSTANCE);
    }
}
