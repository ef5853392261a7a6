/*
 * Handles the three bottom-bar clicks of the testing activity, chosen by kind: 0 advances a page,
 * 1 opens the submit confirmation, 2 opens the solution panel. initExam creates one instance per
 * button and wraps each in the event reporter's click wrapper. The activity is held untyped and
 * cast on each call.
 */
package com.fenrozo.business.practice.mocktest.testing;

import app.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object activity;

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0:
                // Unschedules any pending automatic advance first, so a manual tap is not followed
                // by a second page change.
                BaseApplication.Companion.getMainHandler().removeCallbacks(((MockTestingActivity) this.activity).nextPageTask);
                ((MockTestingActivity) this.activity).goToNextPage();
                return Unit.INSTANCE;
            case 1:
                ((MockTestingActivity) this.activity).showSubmitConfirm();
                return Unit.INSTANCE;
            case 2:
                Runnable subjectTip = ((MockTestingActivity) this.activity).pendingSubjectTip;
                // Runs the pending tip task now instead of after its delay, then unschedules and
                // clears it so it cannot run again.
                if (subjectTip != null) {
                    subjectTip.run();
                    BaseApplication.Companion.getMainHandler().removeCallbacks(subjectTip);
                    ((MockTestingActivity) this.activity).pendingSubjectTip = null;
                }

                MockTestingActivity target = (MockTestingActivity) this.activity;
                target.logSolutionClick(target.currentPosition);
                ((MockTestingActivity) this.activity).showSolutionPanel();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ButtonClickHandler(int kind, Object activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
