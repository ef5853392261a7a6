/*
 * Registers a new ActivityTracker.Tracker for activity lifecycle callbacks on the application.
 * Each invocation adds another Tracker instance, so it is meant to run once per process.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.util.ActivityTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleCallbackInitAction extends Lambda implements Function0 {
    public static final LifecycleCallbackInitAction INSTANCE = new LifecycleCallbackInitAction();

    @Override
    public Object invoke() {

        BaseApplication.Companion.getInstance().registerActivityLifecycleCallbacks(new ActivityTracker.Tracker());
        return Unit.INSTANCE;
    }

    public LifecycleCallbackInitAction() {
        super(0);
    }
}
