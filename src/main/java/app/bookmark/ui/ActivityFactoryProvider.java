package app.bookmark.ui;

import androidx.fragment.app.Fragment;

import l2.v.c.k;

/**
 * Supplies the activity's default factory. requireActivity throws when the fragment is not
 * attached.
 */
public final class ActivityFactoryProvider extends k implements l2.v.b.a {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
