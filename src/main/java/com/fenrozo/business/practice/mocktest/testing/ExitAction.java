/*
 * Leaves the test from the quit dialog: it closes the dialog, brings the timer up to date, logs an
 * unfinished test and finishes with RESULT_CANCELED.
 */
package com.fenrozo.business.practice.mocktest.testing;

import android.os.SystemClock;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;
    public final MockTestingActivity activity;

    @Override
    public Object invoke(Object it) {
        dialog.dismiss();
        long previous = activity.elapsedTime;
        // Adds the span since resumeTime to the total before logging; e.g. 30,000 ms stored plus
        // 45,000 ms since resume gives 75,000.
        activity.elapsedTime = SystemClock.elapsedRealtime() - activity.resumeTime + previous;
        activity.logFinishEvent(false, false);
        activity.finishWithResult(false);
        return Unit.INSTANCE;
    }

    public ExitAction(ConfirmDialog dialog, MockTestingActivity activity) {
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }
}
