/*
 * One click callback whose kind, fixed at construction, picks the action on the result activity's
 * view model. Kind 0 pauses the current player and plays a long-press haptic on the toolbar, and
 * kind 1 resumes the player.
 */
package com.fenrozo.business.solution.result;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.homework.solve.R;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiQuestionSearchResultActivity$ClickAction extends Lambda implements Function1 {
    public final int kind;
    /**
     * Held as Object and cast on each call, so it must be a MultiQuestionSearchResultActivity.
     */
    public final Object activity;

    @Override
    public final Object invoke(Object obj) {
        int currentKind = this.kind;
        if (currentKind != 0) {
            if (currentKind != 1) {
                // Any kind other than 0 or 1 ends in a NullPointerException from throw null.
                throw null;
            }
            View view = (View) obj;
            ((MultiQuestionSearchResultActivity) this.activity).getViewModel().resumeCurrentPlayer();
            return Unit.INSTANCE;
        }
        View view = (View) obj;
        ((MultiQuestionSearchResultActivity) this.activity).getViewModel().pauseCurrentPlayer();
        ((CommonToolBar) ((MultiQuestionSearchResultActivity) this.activity)._$_findCachedViewById(R.id.a5k))
                .performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        return Unit.INSTANCE;
    }

    public MultiQuestionSearchResultActivity$ClickAction(int kind, Object activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
