package app.bookmark.ui;

import androidx.fragment.app.Fragment;

import l2.v.c.k;

/**
 * Hands the activity's ViewModelStore to the view model lookup. requireActivity throws if the
 * fragment is detached.
 */
public final class ActivityStoreProvider extends k implements l2.v.b.a {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
