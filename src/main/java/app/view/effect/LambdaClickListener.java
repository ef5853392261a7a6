/*
 * Adapts a one-argument function to a click listener, passing the clicked view as the function's
 * argument.
 */
package app.view.effect;

import android.view.View;
import android.view.View.OnClickListener;

import kotlin.jvm.functions.Function1;

public final class LambdaClickListener implements OnClickListener {
    public final Function1 action;

    public LambdaClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke(view);
    }
}
