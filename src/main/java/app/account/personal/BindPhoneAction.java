/*
 * Click handler for a confirm dialog. It opens the phone binding screen in "verify_phone" mode
 * from the application instance, lets the detail fragment record the change, and then dismisses
 * the dialog it was built with.
 */
package app.account.personal;

import app.base.BaseApplication;
import app.homework.dialog.ConfirmDialog;

import com.fenrozo.business.account.login.page.BindingPhoneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Arity 1 is passed to Lambda to match Function1.
 */
public final class BindPhoneAction extends Lambda<Unit> implements Function1<ConfirmDialog, Unit> {
    public final ConfirmDialog dialog;

    public final PersonalDetailFragment fragment;

    public BindPhoneAction(ConfirmDialog commonDialog, PersonalDetailFragment personalDetailFragment) {
        super(1);
        this.dialog = commonDialog;
        this.fragment = personalDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ConfirmDialog clickedDialog) {
        BindingPhoneActivity.Companion.start(BaseApplication.Companion.getInstance(), "verify_phone");
        this.fragment.trackPhoneBindChange();
        ConfirmDialog.dismissDialog(this.dialog);
        return Unit.INSTANCE;
    }
}
