/*
 * Toolbar back action for the history tabs screen: when invoked it finishes the activity hosting
 * the fragment, does nothing if the fragment is no longer attached, and returns Unit.
 */
package app.practice.history;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final PracticeHistoryTabsFragment fragment;

    @Override
    public Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public FinishActivityAction(PracticeHistoryTabsFragment practiceHistoryTabsFragment) {
        super(0);
        this.fragment = practiceHistoryTabsFragment;
    }
}
