/*
 * Runnable that, when run, looks up the view with id R.id.a1n through the activity's view cache
 * and passes View.GONE for it to ViewUtils.setVisibility.
 */
package app.mocktest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

public final class HideViewRunnable implements Runnable {
    public final MockTestingActivity activity;

    @Override
    public final void run() {
        ViewUtils.setVisibility((LinearLayout) activity.findCachedView(R.id.a1n), View.GONE);
    }

    public HideViewRunnable(MockTestingActivity activity) {
        this.activity = activity;
    }
}
