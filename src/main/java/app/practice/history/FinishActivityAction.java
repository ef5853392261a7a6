package app.practice.history;

import android.app.Activity;

/**
 * Toolbar back action; finishes the host activity, or does nothing when the fragment is detached.
 */
public final class FinishActivityAction extends l2.v.c.k implements l2.v.b.a {
    public final PracticeHistoryTabsFragment fragment;

    @Override
    public Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return l2.o.a;
    }

    public FinishActivityAction(PracticeHistoryTabsFragment practiceHistoryTabsFragment) {
        super(0);
        this.fragment = practiceHistoryTabsFragment;
    }
}
