/*
 * A one-argument Kotlin function that takes a View, ignores it and returns Unit; DialogWrapper
 * uses its INSTANCE as the default expandedAction.
 */
package app.dialog.action2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewCallback extends Lambda<Unit> implements Function1<View, Unit> {
    public static final NoOpViewCallback INSTANCE = new NoOpViewCallback();

    @Override
    public Unit invoke(View it) {
        return Unit.INSTANCE;
    }

    public NoOpViewCallback() {
        // Kotlin's Lambda base class takes the arity, here 1.
        super(1);
    }
}
