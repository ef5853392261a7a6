/*
 * Pager adapter that serves pages from a supplied fragment list, taking both the page count and
 * each page directly from that list.
 */
package app.feed.ui;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class FeedPagerAdapter extends FragmentStatePagerAdapter {
    public List<? extends Fragment> fragments;

    public FeedPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> list) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    // Every page is treated as changed, so the pager rebuilds it on notify.
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
