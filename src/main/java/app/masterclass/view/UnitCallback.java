/*
 * No-argument Kotlin function that does nothing and returns Unit; INSTANCE is a shared reusable
 * copy.
 */
package app.masterclass.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
