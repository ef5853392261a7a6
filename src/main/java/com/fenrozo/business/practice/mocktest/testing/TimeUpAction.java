/*
 * Handles the negative button of the submit confirmation: it closes the dialog, stops the
 * countdown looked up in the dialog's view, shows the loading dialog and submits with the time
 * since examStartTime. The second argument false differs from the true passed by the countdown
 * finish callback.
 */
package com.fenrozo.business.practice.mocktest.testing;

import android.os.SystemClock;

import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;

import com.fenrozo.business.practice.view.CountDownView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeUpAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;
    public final MockTestingActivity activity;

    @Override
    public Object invoke(Object it) {
        dialog.dismiss();

        CountDownView view = (CountDownView) dialog.getView().findViewById(R.id.fo);
        if (view != null) {
            view.cancelTimer();
        }

        activity.showLoadingDialog();
        activity.viewModel.submitPractice(SystemClock.elapsedRealtime() - activity.examStartTime, false);
        return Unit.INSTANCE;
    }

    public TimeUpAction(ConfirmDialog dialog, MockTestingActivity activity, String message) {
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }
}
