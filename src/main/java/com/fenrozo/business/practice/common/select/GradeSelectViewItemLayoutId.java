package com.fenrozo.business.practice.common.select;

import l2.v.b.a;
import l2.v.c.k;

/**
 * Supplies layout h4 for grade rows. It is paired with the creator in PRESENTER_CREATOR.
 */
public final class GradeSelectViewItemLayoutId extends k implements a {
    public static final GradeSelectViewItemLayoutId INSTANCE = new GradeSelectViewItemLayoutId();

    public GradeSelectViewItemLayoutId() {
        super(0);
    }

    @Override
    public Object invoke() {
        return app.homework.solve.R.layout.h4;
    }
}
