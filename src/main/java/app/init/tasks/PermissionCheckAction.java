/*
 * Zero-argument Kotlin function object, shared as one instance, that runs the permission status
 * reporter's init and returns Unit. That init registers the reporter's listener and callback and
 * sends a first report.
 */
package app.init.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.permission.PermissionStatusReporter;

public final class PermissionCheckAction extends Lambda implements Function0 {
    public static final PermissionCheckAction INSTANCE = new PermissionCheckAction();

    public PermissionCheckAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        PermissionStatusReporter.INSTANCE.init();
        return Unit.INSTANCE;
    }
}
