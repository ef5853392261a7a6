package app.init.tasks;

import l2.Unit;
import l2.v.b.Function0;
import l2.v.c.Lambda;

import app.permission.PermissionStatusReporter;

/**
 * No-argument action that starts permission reporting. It always returns Unit so it fits a
 * Function0 slot.
 */
public final class PermissionCheckAction extends Lambda implements Function0 {
    public static final PermissionCheckAction INSTANCE = new PermissionCheckAction();

    public PermissionCheckAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        PermissionStatusReporter.INSTANCE.init();
        return Unit.a;
    }
}
