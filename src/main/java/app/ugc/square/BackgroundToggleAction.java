/*
 * Sets the background of the fragment's R.id.abh view from a Boolean argument: true gives the
 * solid color R.color.jy, and false gives the R.drawable.su drawable.
 */
package app.ugc.square;

import android.view.View;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.util.UiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackgroundToggleAction extends Lambda implements Function1 {
    public final UgcSquareFragment fragment;

    public BackgroundToggleAction(UgcSquareFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException.
        if ((Boolean) o) {
            View w = this.fragment._$_findCachedViewById(R.id.abh);
            if (w != null) {
                w.setBackgroundColor(UiUtils.getColor(R.color.jy));
            }
        } else {
            // Unlike the true branch, this branch uses the lookup result without a null check, so
            // it relies on the view existing.
            this.fragment._$_findCachedViewById(R.id.abh)
                    .setBackground(UiUtils.getDrawable(R.drawable.su, BaseApplication.Companion.getInstance()));
        }
        // Returns Unit.INSTANCE because the callback contract requires a return value.
        return Unit.INSTANCE;
    }
}
