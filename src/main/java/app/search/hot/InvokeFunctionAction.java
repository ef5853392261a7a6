/*
 * Adapts an optional no-argument action to a one-argument View callback. The clicked View is
 * ignored, the stored action runs only when it is not null, and the result is Unit.
 */
package app.search.hot;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 点击时执行传入的回调
 */
public final class InvokeFunctionAction extends Lambda implements Function1 {
    public final Function0 action;

    @Override
    public Object invoke(Object o1) {
        View view = (View) o1;
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public InvokeFunctionAction(Function0 action) {
        super(1);
        this.action = action;
    }
}
