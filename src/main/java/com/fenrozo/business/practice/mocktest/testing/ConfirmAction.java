/*
 * Handles the two buttons of the time-up dialog built in showTimeUpDialog, chosen by kind. Both
 * close the dialog first. Kind 0 opens the result page, which also finishes the activity. Kind 1
 * shows the loading state and asks the view model to load the practice again.
 */
package com.fenrozo.business.practice.mocktest.testing;

import app.homework.dialog.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmAction extends Lambda implements Function1 {
    public final int kind;
    public final Object dialog;
    public final Object activity;

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                ((MessageDialog) this.dialog).dismiss();
                ((MockTestingActivity) this.activity).openResultPage();
                return Unit.INSTANCE;
            case 1:
                ((MessageDialog) this.dialog).dismiss();
                ((MockTestingActivity) this.activity).showLoading();
                ((MockTestingActivity) this.activity).viewModel.loadPractice();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ConfirmAction(int kind, Object dialog, Object activity) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }
}
