/*
 * Positive-button callback of the quit dialog. It dismisses the dialog, adds the span since
 * resumeTime to durationMs, reports the finish event as not finished, then sets a cancelled result
 * and closes the activity. durationMs must be updated first because reportFinishEvent reads it.
 */
package com.fenrozo.business.practice.similar.testing;

import android.os.SystemClock;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuitConfirmAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;
    public final SimilarTestingActivity activity;

    public QuitConfirmAction(ConfirmDialog dialog, SimilarTestingActivity activity) {
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {
        ConfirmDialog.dismissDialog(dialog);
        activity.durationMs += SystemClock.elapsedRealtime() - activity.resumeTime;
        activity.reportFinishEvent(false);
        activity.setResultAndFinish(false);
        return Unit.INSTANCE;
    }
}
