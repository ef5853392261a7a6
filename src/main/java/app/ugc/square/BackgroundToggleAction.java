package app.ugc.square;

import android.view.View;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.util.UiUtils;

/**
 * Callback taking a Boolean: true paints the R.id.abh view with a solid colour, false restores the
 * R.drawable.su background.
 */
public final class BackgroundToggleAction extends l2.v.c.k implements l2.v.b.l {
    public final UgcSquareFragment fragment;

    public BackgroundToggleAction(UgcSquareFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object o) {
        if ((Boolean) o) {
            View w = this.fragment._$_findCachedViewById(R.id.abh);
            if (w != null) {
                w.setBackgroundColor(UiUtils.getColor(R.color.jy));
            }
        } else {
            this.fragment._$_findCachedViewById(R.id.abh)
                    .setBackground(UiUtils.getDrawable(R.drawable.su, BaseApplication.Companion.getAppContext()));
        }
        // Returns l2.o.a because the callback contract requires a return value.
        return l2.o.a;
    }
}
