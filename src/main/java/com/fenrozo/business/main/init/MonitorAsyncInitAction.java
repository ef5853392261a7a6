/*
 * Chooses how MonitorHelper is set up, based on whether DeviceUtils.shouldEnableMonitor returns
 * true for the application.
 */
package com.fenrozo.business.main.init;

import app.integration.ConfigUpdateCallback;
import app.integration.MonitorHelper;
import app.common.result.DeviceIdHelper;
import app.base.BaseApplication;
import app.sdk.apm.core.common.device.util.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorAsyncInitAction extends Lambda implements Function0 {
    public static final MonitorAsyncInitAction INSTANCE = new MonitorAsyncInitAction();

    @Override
    public Object invoke() {
        MonitorHelper util = MonitorHelper.instance;
        BaseApplication application = BaseApplication.Companion.getInstance();
        boolean shouldEnableMonitor = DeviceUtils.shouldEnableMonitor(application);
        // When enabled, setup is deferred to a ConfigUpdateCallback registered with
        // DeviceIdHelper, whose boolean argument is left at its default. Otherwise
        // MonitorHelper.init is called at once on this thread.
        if (shouldEnableMonitor) {
            DeviceIdHelper.addListener$default(DeviceIdHelper.INSTANCE, new ConfigUpdateCallback(application, true), false, 2);
        } else {
            util.init("",true);
        }

        return Unit.INSTANCE;
    }

    public MonitorAsyncInitAction() {
        super(0);
    }
}
