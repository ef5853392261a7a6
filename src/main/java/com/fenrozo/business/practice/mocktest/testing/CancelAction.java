/*
 * Closes the submit confirmation without submitting; showSubmitConfirm puts it on the positive
 * button, so the test simply goes on.
 */
package com.fenrozo.business.practice.mocktest.testing;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;

    @Override
    public Object invoke(Object it) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public CancelAction(ConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
