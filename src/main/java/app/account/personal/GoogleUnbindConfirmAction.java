/*
 * Kotlin one-argument callback for the unbind button of the Google prompt: it starts the unbind
 * request, logs the click, then closes the dialog.
 */
package app.account.personal;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GoogleUnbindConfirmAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;
    public final LinkedAccountsFragment fragment;

    @Override
    public Object invoke(Object clickedDialog) {
        // The request is started before the dialog closes; its result arrives later through the
        // callback in unbindGoogle.
        this.fragment.unbindGoogle();
        this.fragment.logEvent("account_unbind_click", "login_way", "google");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public GoogleUnbindConfirmAction(ConfirmDialog dialog, LinkedAccountsFragment fragment) {
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
