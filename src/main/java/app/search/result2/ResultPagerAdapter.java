package app.search.result2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class ResultPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public ResultPagerAdapter(FragmentManager fragmentManager, int behavior, TabListObserver owner, List tabs, List fragments) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
    }

    /**
     * The page count is the fragment list size.
     */
    @Override
    public int a() {
        return this.fragments.size();
    }

    @Override
    public Fragment b(int i) {
        return this.fragments.get(i);
    }
}
