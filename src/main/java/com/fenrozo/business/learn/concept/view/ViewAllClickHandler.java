package com.fenrozo.business.learn.concept.view;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

/**
 * Click callback for the master class card. Kind 0 (footer) and kind 1 (text) both call onViewAll;
 * any other kind throws a NullPointerException.
 */
public final class ViewAllClickHandler extends k implements l {
    public final int kind;
    public final Object target;

    public ViewAllClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((MasterClassCard) this.target).onViewAll();
            return o.a;
        }
        ((MasterClassCard) this.target).onViewAll();
        return o.a;
    }
}
