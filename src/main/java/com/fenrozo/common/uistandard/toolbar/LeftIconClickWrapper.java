/*
 * Turns a no-argument handler into a one-argument click function that ignores the view and runs
 * the handler; CommonToolBar uses it for the left area.
 */
package com.fenrozo.common.uistandard.toolbar;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LeftIconClickWrapper extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function0<Unit> handler;

    public LeftIconClickWrapper(Function0<Unit> function0) {
        super(1);
        this.handler = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        this.handler.invoke();
        return Unit.INSTANCE;
    }
}
