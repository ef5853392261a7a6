/*
 * Handles the positive button of the follow alert. It asks the registered login service to log in
 * and then run an action, passing a SubscribeDialogLoginCallback that wraps this action. It then
 * dismisses only the alert, so the sheet stays open while login proceeds.
 */
package com.fenrozo.business.main.dialog;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import androidx.fragment.app.FragmentManager;

import app.push.authorization.SubscribeDialogLoginCallback;
import app.homework.dialog.ConfirmDialog;
import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginSubscribeAction extends Lambda implements Function1 {
    public final ConfirmDialog confirmDialog;
    public final SubscribeDialog subscribeDialog;

    @Override
    public Object invoke(Object obj) {
        // The login flow uses the context the sheet was built with. The callback reaches the sheet
        // through this action's subscribeDialog field.
        ServiceRegistry.getService(ILoginService.class).loginAndAction(subscribeDialog.context, new SubscribeDialogLoginCallback(this));
        // Unlike CloseAction, the sheet is not dismissed here.
        confirmDialog.dismiss();
        return Unit.INSTANCE;
    }

    public LoginSubscribeAction(ConfirmDialog confirmDialog, FragmentManager fragmentManager, SubscribeDialog subscribeDialog) {
        super(1);
        this.confirmDialog = confirmDialog;
        this.subscribeDialog = subscribeDialog;
    }
}
