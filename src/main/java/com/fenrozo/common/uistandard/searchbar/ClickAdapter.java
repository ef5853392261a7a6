/*
 * Adapts a no-argument action to a one-argument Kotlin function: invoke ignores its argument, runs
 * the action and returns Unit, so CommonSearchBar can pass it to EventReporter.wrapClick.
 */
package com.fenrozo.common.uistandard.searchbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickAdapter extends Lambda implements Function1 {
    public final Function0<Unit> action;

    @Override
    public Object invoke(Object obj) {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ClickAdapter(Function0<Unit> function0) {
        super(1);
        this.action = function0;
    }
}
