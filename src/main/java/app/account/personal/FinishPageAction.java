/*
 * Kotlin Function0 used as the language page's toolbar left-icon handler. It finishes the
 * fragment's host activity, does nothing when the fragment is detached, and returns Unit.
 */
package app.account.personal;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishPageAction extends Lambda implements Function0 {

    public final LoginSelectLanguageFragment fragment;

    @Override
    public Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

        return Unit.INSTANCE;
    }

    public FinishPageAction(LoginSelectLanguageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
