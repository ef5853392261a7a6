package app.bookmark.ui;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Serves the pages built in setupTabs by position. The list is held, not copied, so it must not
 * change after setAdapter.
 */
public final class BookmarkPagerAdapter extends FragmentStatePagerAdapter {
    public final List fragments;

    public BookmarkPagerAdapter(BookmarkFragment bookmarkFragment, List list, FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
        this.fragments = list;
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
