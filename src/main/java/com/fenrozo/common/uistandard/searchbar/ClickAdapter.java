package com.fenrozo.common.uistandard.searchbar;

import l2.o;
import l2.v.b.a;
import l2.v.b.l;
import l2.v.c.k;

/**
 * Ignores its argument, runs the stored action and returns o.a.
 */
public final class ClickAdapter extends k implements l {
    public final a<o> action;

    @Override
    public Object a(Object obj) {
        this.action.invoke();
        return o.a;
    }

    public ClickAdapter(a<o> function0) {
        super(1);
        this.action = function0;
    }
}
