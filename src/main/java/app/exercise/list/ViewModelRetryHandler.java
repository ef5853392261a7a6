package app.exercise.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The cast requires the factory's fragment to be an f.c.b.z; any other fragment throws
 * ClassCastException on retry.
 */
public final class ViewModelRetryHandler extends Lambda implements Function1 {
    public final ViewModelFactory factory;

    public ViewModelRetryHandler(ViewModelFactory viewModelFactory) {
        super(1);
        this.factory = viewModelFactory;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o1) {
        ((f.c.b.z) this.factory.fragment).f();
        return Unit.INSTANCE;
    }
}
