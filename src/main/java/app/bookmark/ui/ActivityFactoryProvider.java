/*
 * Supplies the host activity's default ViewModel factory to a lazy ViewModel lookup, so the
 * fragment's view model is created at activity scope.
 */
package app.bookmark.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // runs only once the lazy value is first read.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
