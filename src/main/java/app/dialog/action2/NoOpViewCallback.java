package app.dialog.action2;

import android.view.View;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.c.Lambda;

/**
 * Ignores the view and returns Unit. DialogWrapper uses the shared INSTANCE as the default
 * expandedAction.
 */
public final class NoOpViewCallback extends Lambda implements Function1<View, Unit> {
    public static final NoOpViewCallback INSTANCE = new NoOpViewCallback();

    @Override
    public Unit invoke(View it) {
        return Unit.INSTANCE;
    }

    public NoOpViewCallback() {
        super(1);
    }
}
