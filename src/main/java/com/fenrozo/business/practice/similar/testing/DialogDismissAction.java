/*
 * Click callback for a MessageDialog button. invoke casts the stored dialog to MessageDialog,
 * dismisses it and returns Unit. Kinds 0 and 1 both take the dismiss path, and showSubmitDialog
 * creates one of each for its negative and positive buttons.
 */
package com.fenrozo.business.practice.similar.testing;

import app.homework.dialog.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function1 {
    public final int kind;
    public final Object dialog;

    public DialogDismissAction(int kind, Object dialog) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }

            ((MessageDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        } else {
            ((MessageDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        }
    }
}
