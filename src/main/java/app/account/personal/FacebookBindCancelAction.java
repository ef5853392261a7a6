/*
 * Kotlin one-argument callback for the positive button of the Facebook unbind prompt: it only
 * closes the dialog and returns Unit.
 */
package app.account.personal;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FacebookBindCancelAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;

    @Override
    public Object invoke(Object clickedDialog) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public FacebookBindCancelAction(ConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
