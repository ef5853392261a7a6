package com.fenrozo.business.practice.common.select;

import l2.v.b.a;
import l2.v.c.k;

/**
 * Supplies layout h3 for board rows. It is paired with the creator in PRESENTER_CREATOR.
 */
public final class BoardSelectViewItemLayoutId extends k implements a {
    public static final BoardSelectViewItemLayoutId INSTANCE = new BoardSelectViewItemLayoutId();

    public BoardSelectViewItemLayoutId() {
        super(0);
    }

    @Override
    public Object invoke() {
        return app.homework.solve.R.layout.h3;
    }
}
