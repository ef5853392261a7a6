/*
 * The single-argument callback passed to InstallSupport.init. It ignores its argument and returns
 * Unit, so whatever value the library passes to it is dropped; one shared INSTANCE is built in the
 * static block.
 */
package app.dynamicfeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DynamicFeatureInitCallback extends Lambda implements Function1 {
    public static final DynamicFeatureInitCallback INSTANCE;
    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DynamicFeatureInitCallback();
    }

    public DynamicFeatureInitCallback() {
        super(1);
    }
}
