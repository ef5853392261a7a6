/*
 * Dismiss callback for the ChoiceDialog from showExitDialog. However the dialog closes, invoke
 * sets the activity's isDialogShowing flag back to false and returns Unit.
 */
package com.fenrozo.business.practice.similar.testing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetDialogFlagAction extends Lambda implements Function0 {
    public final SimilarTestingActivity activity;

    public ResetDialogFlagAction(int index, SimilarTestingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.isDialogShowing = false;
        return Unit.INSTANCE;
    }
}
