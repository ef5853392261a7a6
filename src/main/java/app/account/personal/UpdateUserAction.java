package app.account.personal;

import app.common.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog click handler that only dismisses the dialog captured at construction. The clicked dialog
 * argument is ignored.
 */
public final class UpdateUserAction extends Lambda<Unit> implements Function1<CommonDialog, Unit> {
    public final CommonDialog dialog;

    public UpdateUserAction(CommonDialog commonDialog) {
        super(1);
        this.dialog = commonDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CommonDialog clickedDialog) {
        this.dialog.dismissDialog();
        return Unit.INSTANCE;
    }
}
