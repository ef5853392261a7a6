/*
 * Clears the activity's isDialogShowing flag when the feedback choice dialog from showSubmitDialog
 * is dismissed; only the activity is kept.
 */
package com.fenrozo.business.practice.mocktest.testing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetDialogFlagAction extends Lambda implements Function0 {
    public final MockTestingActivity activity;

    @Override
    public Object invoke() {
        activity.isDialogShowing = false;
        return Unit.INSTANCE;
    }

    public ResetDialogFlagAction(int index, MockTestingActivity activity) {
        super(0);
        this.activity = activity;
    }
}
