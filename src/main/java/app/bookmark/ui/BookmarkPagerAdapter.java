package app.bookmark.ui;

import androidx.fragment.app.Fragment;

import i2.m.b.q;
import i2.m.b.x;

import java.util.List;

/**
 * Serves the pages built in setupTabs by position. The list is held, not copied, so it must not
 * change after setAdapter.
 */
public final class BookmarkPagerAdapter extends x {
    public final List fragments;

    public BookmarkPagerAdapter(BookmarkFragment bookmarkFragment, List list, q fragmentManager, int i) {
        super(fragmentManager, i);
        this.fragments = list;
    }

    @Override
    public Fragment b(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public int a() {
        return this.fragments.size();
    }
}
