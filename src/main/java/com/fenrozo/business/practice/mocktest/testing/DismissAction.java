/*
 * Closes the quit dialog and does nothing else, so the positive button of showQuitDialog keeps the
 * user in the test.
 */
package com.fenrozo.business.practice.mocktest.testing;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;

    @Override
    public Object invoke(Object it) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissAction(ConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
