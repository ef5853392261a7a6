package app.exercise.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.airbnb.mvrx.MvRxView;

/**
 * The cast requires the factory's fragment to be an MvRxView; any other fragment throws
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
        ((MvRxView) this.factory.fragment).postInvalidate();
        return Unit.INSTANCE;
    }
}
