/*
 * Returns the fragment it was built with; SolutionListFragment passes it to ViewModelStoreSupplier
 * to scope its view model.
 */
package app.search.result2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final /* synthetic */ Fragment $fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment;
    }
}
