/*
 * Pager adapter that serves a fixed, prebuilt list of fragments, one per tab, as built by
 * TabListObserver.
 */
package app.search.result2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.main.business.solution.result.TabListObserver;

public final class ResultPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The page count is this list's size, and getItem returns the stored instance at that
     * position, so positions run from 0 to size - 1.
     */
    public final List<Fragment> fragments;

    public ResultPagerAdapter(FragmentManager fragmentManager, int behavior, TabListObserver owner, List tabs, List fragments) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
