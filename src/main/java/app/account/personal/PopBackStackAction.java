/*
 * Kotlin no-argument callback for the toolbar's back icon: it calls the fragment's popBackStack
 * and returns Unit.
 */
package app.account.personal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopBackStackAction extends Lambda implements Function0 {
    public final LinkedAccountsFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.popBackStack();
        return Unit.INSTANCE;
    }

    public PopBackStackAction(LinkedAccountsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
