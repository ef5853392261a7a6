/*
 * Negative-button callback of the quit dialog. It only dismisses the ConfirmDialog through the
 * static dismissDialog helper and returns Unit, so the practice and its timers keep running.
 */
package com.fenrozo.business.practice.similar.testing;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuitDismissAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;

    public QuitDismissAction(ConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object it) {
        ConfirmDialog.dismissDialog(dialog);
        return Unit.INSTANCE;
    }
}
