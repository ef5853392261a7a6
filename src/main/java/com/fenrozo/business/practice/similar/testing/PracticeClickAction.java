/*
 * Debounced click callback for the three buttons wired in showPractice, with kind choosing the
 * action on the activity stored as target. Kind 0 removes any queued nextPageRunnable before
 * paging forward, so a pending automatic advance cannot move a second page. Kind 1 submits with
 * the time since questionStartTime and false, where the timer-finish path passes true. Kind 2
 * opens the feedback panel.
 */
package com.fenrozo.business.practice.similar.testing;

import android.os.SystemClock;

import app.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PracticeClickAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public PracticeClickAction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    ((SimilarTestingActivity) this.target).showFeedback();
                    return Unit.INSTANCE;
                }

                throw null;
            } else {
                ((SimilarTestingActivity) this.target).viewModel.submitPractice(SystemClock.elapsedRealtime() - ((SimilarTestingActivity) this.target).questionStartTime, false);
                return Unit.INSTANCE;
            }
        } else {
            BaseApplication.Companion.getMainHandler().removeCallbacks(((SimilarTestingActivity) this.target).nextPageRunnable);
            ((SimilarTestingActivity) this.target).goToNextPage();
            return Unit.INSTANCE;
        }
    }
}
