/*
 * Observes a drawable resource id and sets that drawable on the activity's PressImageView. The
 * value is unboxed directly, so a null id throws NullPointerException, and the view lookup is not
 * null-checked.
 */
package app.solution.detail;

import app.homework.solve.R;

import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.common.uistandard.imageview.PressImageView;

import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;

public final class PressImageObserver<T> implements Observer {
    public final SolutionDetailActivity activity;

    public PressImageObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        ((PressImageView) this.activity.findCachedView(R.id.nb)).setImageDrawable(ContextCompat.getDrawable(this.activity, num.intValue()));
    }
}
