/*
 * Backs the bookmark ViewPager with the fixed list of tab fragments built in setupTabs. Each
 * position maps to the fragment at the same index, and the count is the list size.
 */
package app.bookmark.ui;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class BookmarkPagerAdapter extends FragmentStatePagerAdapter {
    public final List fragments;

    public BookmarkPagerAdapter(BookmarkFragment bookmarkFragment, List fragments, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragments are created up front, so the adapter returns the existing instance rather
        // than building one per call.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
