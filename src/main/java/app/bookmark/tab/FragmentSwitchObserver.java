package app.bookmark.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import i2.p.t;

import java.util.Iterator;

public final class FragmentSwitchObserver<T> implements t {
    public final BookmarkTabFragment tabFragment;

    @Override
    public void a(Object var1) {
        l2.i data = (l2.i) var1;
        Iterator<Fragment> iterator = this.tabFragment.getChildFragmentManager().m().iterator();
        Fragment currentFragment = null;
        while (iterator.hasNext()) {
            Fragment element = iterator.next();
            if (element.isVisible()) {
                currentFragment = element;
                break;
            }
        }

        if (!l2.v.c.j.a(currentFragment, (Fragment) data.g)) {
            FragmentManager manager = tabFragment.getChildFragmentManager();
            Fragment target = manager.b((String) data.h);

            this.tabFragment.switchFragment(currentFragment, target == null ? (Fragment) data.g : target, (String) data.h);
            tabFragment.reportTabShow((String) data.h);
        }

    }

    public FragmentSwitchObserver(BookmarkTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }
}
