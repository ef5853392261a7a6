/*
 * Runs one of six no-argument actions on a PracticeHomeFragment, picked by the kind fixed at
 * construction; each action that completes returns Unit.
 */
package unnamed;

import android.app.Activity;

import app.practice.entry.PracticeHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Actions on a PracticeHomeFragment. Kinds 3, 4 and 5 make the same calls as kinds 0, 1 and 2:
 * finish the host, open history, ensure login.
 */
public final class PracticeHomeAction extends Lambda implements Function0 {
    /**
     * Checked only in invoke, so an unknown kind is accepted at construction and fails on the
     * first call.
     */
    public final int kind;
    /**
     * Held as Object and cast on every call, so anything other than a PracticeHomeFragment throws
     * ClassCastException there.
     */
    public final Object fragment;

    public PracticeHomeAction(int i, Object obj) {
        // The Lambda arity is 0, matching Function0's invoke with no arguments.
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getActivity() is null when the fragment is not attached; then nothing is
                // finished.
                Activity activity = ((PracticeHomeFragment) this.fragment).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                ((PracticeHomeFragment) this.fragment).openHistory();
                return Unit.INSTANCE;
            case 2:
                ((PracticeHomeFragment) this.fragment).ensureLogin();
                return Unit.INSTANCE;
            case 3:
                Activity activity2 = ((PracticeHomeFragment) this.fragment).getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 4:
                ((PracticeHomeFragment) this.fragment).openHistory();
                return Unit.INSTANCE;
            case 5:
                ((PracticeHomeFragment) this.fragment).ensureLogin();
                return Unit.INSTANCE;
            // throw null raises a NullPointerException for any kind outside 0 to 5.
            default:
                throw null;
        }
    }
}
