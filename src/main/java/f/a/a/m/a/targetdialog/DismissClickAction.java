/*
 * Click handler for the tip dialog's confirm button. It runs the dialog's callback if one was set,
 * then dismisses the dialog.
 */
package f.a.a.m.a.targetdialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final UgcSquareTipDialog dialog;

    public DismissClickAction(UgcSquareTipDialog ugcSquareTipDialog) {
        super(1);
        this.dialog = ugcSquareTipDialog;
    }

    @Override
    public Unit invoke(View view) {
        Function0<Unit> aVar = this.dialog.callback;
        if (aVar != null) {
            aVar.invoke();
        }
        // Dismissal happens even without a callback, and it comes after the callback, so the
        // callback runs while the dialog is still showing.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
