/*
 * Zero-argument Kotlin function that finishes the activity hosting the given
 * PersonalDetailFragment. When the fragment has no activity, as when detached, it does nothing and
 * still returns Unit.
 */
package app.account.personal;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishParentFragmentAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        Activity it = this.fragment.getActivity();
        if (it != null) {
            it.finish();
        }
        return Unit.INSTANCE;
    }

    public FinishParentFragmentAction(PersonalDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final PersonalDetailFragment fragment;
}
