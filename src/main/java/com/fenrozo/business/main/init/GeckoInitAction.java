/*
 * Does no Gecko work itself: it registers a GeckoDeviceIdListener built from the application with
 * DeviceIdHelper and returns Unit.
 */
package com.fenrozo.business.main.init;

import app.gecko.init.GeckoDeviceIdListener;
import app.common.result.DeviceIdHelper;
import app.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeckoInitAction extends Lambda implements Function0 {
    public static final GeckoInitAction INSTANCE = new GeckoInitAction();

    @Override
    public Object invoke() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        // Mask 2 sets bit 1, the second declared parameter, so Kotlin uses that boolean's default
        // and the false passed here is not used.
        DeviceIdHelper.addListener$default(DeviceIdHelper.INSTANCE, new GeckoDeviceIdListener(application), false, 2);
        return Unit.INSTANCE;
    }

    public GeckoInitAction() {
        super(0);
    }
}
