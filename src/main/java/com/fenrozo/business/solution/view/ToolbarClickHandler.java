/*
 * Click callback for two SolutionDetailActivity toolbar buttons, selected by kind. Kind 0, set on
 * nb, stops the current tab and plays long-press haptic feedback on the a5k toolbar. Kind 1, set
 * on p2, pauses the current tab. The host must be a SolutionDetailActivity, and any other kind
 * throws a NullPointerException through throw null.
 */
package com.fenrozo.business.solution.view;

import android.view.HapticFeedbackConstants;
import app.homework.solve.R;

import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToolbarClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object host;

    public ToolbarClickHandler(int kind, Object host) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.kind;
        if (i == 0) {
            ((SolutionDetailActivity) this.host).getViewModel().stopTab(((SolutionDetailActivity) this.host).currentPosition);
            ((CommonToolBar) ((SolutionDetailActivity) this.host)._$_findCachedViewById(R.id.a5k)).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((SolutionDetailActivity) this.host).getViewModel().pauseTab(((SolutionDetailActivity) this.host).currentPosition);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
