/*
 * Handles the negative button of the follow alert built by SubscribeDialog.showSubscribeAlert. It
 * records a "close" alert click, then dismisses both the alert and the sheet underneath it.
 */
package com.fenrozo.business.main.dialog;

import androidx.fragment.app.FragmentManager;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function1 {
    public final ConfirmDialog confirmDialog;
    public final SubscribeDialog subscribeDialog;

    @Override
    public Object invoke(Object obj) {
        subscribeDialog.trackAlertClick("close");
        // The alert is dismissed before the sheet, so neither dialog is left showing.
        confirmDialog.dismiss();
        subscribeDialog.dismiss();
        return Unit.INSTANCE;
    }

    public CloseAction(ConfirmDialog confirmDialog, FragmentManager fragmentManager, SubscribeDialog subscribeDialog) {
        // Arity 1 matches Function1; the click argument passed to invoke is ignored.
        super(1);
        this.confirmDialog = confirmDialog;
        this.subscribeDialog = subscribeDialog;
    }
}
