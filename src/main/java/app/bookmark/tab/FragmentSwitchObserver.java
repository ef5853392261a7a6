/*
 * Switches the tab's child fragment when the view model publishes a fragment and tag pair, then
 * reports the tab as shown.
 */
package app.bookmark.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSwitchObserver<T> implements Observer {
    public final BookmarkTabFragment tabFragment;

    @Override
    public void onChanged(Object var1) {
        Pair data = (Pair) var1;
        // The first visible child fragment is taken as current; it stays null when none is
        // visible.
        Iterator<Fragment> iterator = this.tabFragment.getChildFragmentManager().getFragments().iterator();
        Fragment currentFragment = null;
        while (iterator.hasNext()) {
            Fragment element = iterator.next();
            if (element.isVisible()) {
                currentFragment = element;
                break;
            }
        }

        // Nothing happens, not even the report, when the requested fragment is already the visible
        // one.
        if (!Intrinsics.areEqual(currentFragment, (Fragment) data.getFirst())) {
            FragmentManager manager = tabFragment.getChildFragmentManager();
            Fragment target = manager.findFragmentByTag((String) data.getSecond());

            // An instance already added under this tag is reused, so the pair's fragment is used
            // only the first time that tag appears.
            this.tabFragment.switchFragment(currentFragment, target == null ? (Fragment) data.getFirst() : target, (String) data.getSecond());
            tabFragment.reportTabShow((String) data.getSecond());
        }

    }

    public FragmentSwitchObserver(BookmarkTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }
}
