/*
 * Serves a list of fragments to a ViewPager by position, taking the count from the list size. The
 * list is kept without copying, and the behavior flag goes to FragmentStatePagerAdapter.
 */
package app.solution.detail;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class SolutionPagerAdapter extends FragmentStatePagerAdapter {
    public final List fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        return (Fragment) fragments.get(index);
    }

    public SolutionPagerAdapter(SolutionTabsObserver owner, List fragments, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }
}
