/*
 * Supplies the hosting activity's default ViewModel factory when invoked, so a ViewModel requested
 * lazily from a fragment is built by the activity's factory.
 */
package app.account.personal;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
