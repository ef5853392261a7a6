/*
 * Wraps a HomeworkBoard's viewAll as a one-argument Kotlin function for click listeners; the
 * clicked View it receives is never used.
 */
package com.fenrozo.business.home.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// index 0: footer click, index 1: "view all" text click
public final class ClickAction extends Lambda implements Function1 {
    public final Object board;
    public final int index;

    public ClickAction(int index, Object board) {
        super(1);
        this.index = index;
        this.board = board;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both supported indexes run identical code, so the index only tells the two click sources
        // apart.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            View view = (View) obj;
            ((HomeworkBoard) this.board).viewAll();
            return Unit.INSTANCE;
        }
        View view = (View) obj;
        ((HomeworkBoard) this.board).viewAll();
        return Unit.INSTANCE;
    }
}
