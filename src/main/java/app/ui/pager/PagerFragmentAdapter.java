/*
 * Serves a ViewPager from a caller-supplied list of fragments, indexing the list directly by page
 * position.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class PagerFragmentAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // behavior 1: only the current fragment is resumed
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // in getCount and getItem.
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are always recreated.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
