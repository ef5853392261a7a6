package com.fenrozo.business.solution.view;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

/**
 * Click handler whose host must be a SolutionDetailActivity. Kind 0 stops the current tab and
 * gives haptic feedback on the toolbar; kind 1 pauses the current tab. Any other kind throws.
 */
public final class ToolbarClickHandler extends k implements l {
    public final int kind;
    public final Object host;

    public ToolbarClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final Object a(Object view) {
        int i = this.kind;
        if (i == 0) {
            ((SolutionDetailActivity) this.host).getViewModel().stopTab(((SolutionDetailActivity) this.host).currentPosition);
            ((CommonToolBar) ((SolutionDetailActivity) this.host)._$_findCachedViewById(R.id.a5k)).performHapticFeedback(0);
            return o.a;
        } else if (i == 1) {
            ((SolutionDetailActivity) this.host).getViewModel().pauseTab(((SolutionDetailActivity) this.host).currentPosition);
            return o.a;
        } else {
            throw null;
        }
    }
}
