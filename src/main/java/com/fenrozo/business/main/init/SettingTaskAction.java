/*
 * Registers a new ExecutorWarmUpTask as a DeviceIdHelper listener through the Kotlin
 * default-argument form of addListener. It is the action that InitSettingTask runs inside its
 * trace section.
 */
package com.fenrozo.business.main.init;

import app.init.tasks.ExecutorWarmUpTask;
import app.common.result.DeviceIdHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingTaskAction extends Lambda implements Function0 {

    public static final SettingTaskAction INSTANCE = new SettingTaskAction();

    public SettingTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        DeviceIdHelper.addListener$default(DeviceIdHelper.INSTANCE, new ExecutorWarmUpTask(), false, 2);
        return Unit.INSTANCE;
    }
}
