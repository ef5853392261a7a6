/*
 * A function, shared through INSTANCE, that takes no arguments and returns the layout resource id
 * for grade selection rows, boxed as an Integer.
 */
package com.fenrozo.business.practice.common.select;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradeSelectViewItemLayoutId extends Lambda implements Function0 {
    public static final GradeSelectViewItemLayoutId INSTANCE = new GradeSelectViewItemLayoutId();

    public GradeSelectViewItemLayoutId() {
        super(0);
    }

    @Override
    public Object invoke() {
        return app.homework.solve.R.layout.h4;
    }
}
