package com.fenrozo.business.home.view;

import android.view.View;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;

// index 0: footer click, index 1: "view all" text click
public final class ClickAction extends Lambda implements Function1 {
    public final Object board;
    public final int index;

    public ClickAction(int i, Object obj) {
        super(1);
        this.index = i;
        this.board = obj;
    }

    /**
     * Both known indexes call viewAll on the board. Any other index throws a NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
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
