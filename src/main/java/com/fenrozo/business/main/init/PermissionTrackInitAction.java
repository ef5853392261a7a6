/*
 * Runs PermissionCheckAction through EventReporter.runSafely with null as the first argument and 1
 * as the last. What those arguments select is decided inside runSafely.
 */
package com.fenrozo.business.main.init;

import app.init.tasks.PermissionCheckAction;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

public final class PermissionTrackInitAction extends Lambda implements Function0 {
    public static final PermissionTrackInitAction INSTANCE = new PermissionTrackInitAction();

    @Override
    public Object invoke() {
        EventReporter.runSafely(null, PermissionCheckAction.INSTANCE, 1);
        return Unit.INSTANCE;
    }

    public PermissionTrackInitAction() {
        super(0);
    }
}
