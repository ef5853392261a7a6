/*
 * One-argument function that ignores its argument, runs the stored action, then plays haptic
 * feedback on the stored view and returns Unit.
 */
package app.view.effect;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewActionLambda extends Lambda implements Function1 {
    public final Function0 action;
    public final View view;

    public ViewActionLambda(View view, Function0 action) {
        super(1);
        this.view = view;
        this.action = action;
    }

    @Override
    public Object invoke(Object p1) {
        this.action.invoke();
        // 0 is the long-press haptic feedback constant.
        this.view.performHapticFeedback(0);
        return Unit.INSTANCE;
    }
}
