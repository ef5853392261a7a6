/*
 * A function, shared through INSTANCE, that takes no arguments and returns the layout resource id
 * for board selection rows, boxed as an Integer.
 */
package com.fenrozo.business.practice.common.select;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardSelectViewItemLayoutId extends Lambda implements Function0 {
    public static final BoardSelectViewItemLayoutId INSTANCE = new BoardSelectViewItemLayoutId();

    public BoardSelectViewItemLayoutId() {
        super(0);
    }

    @Override
    public Object invoke() {
        return app.homework.solve.R.layout.h3;
    }
}
