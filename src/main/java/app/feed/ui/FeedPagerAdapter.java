package app.feed.ui;

import androidx.fragment.app.Fragment;

import i2.m.b.q;
import i2.m.b.x;

import java.util.List;

public final class FeedPagerAdapter extends x {
    public List<? extends Fragment> fragments;

    /**
     * The list is kept by reference; page count and pages are read straight from it, so it must
     * cover every index asked for.
     */
    public FeedPagerAdapter(q fragmentManager, List<? extends Fragment> list) {
        super(fragmentManager, 1);
        this.fragments = list;
    }

    @Override
    public int a() {
        return this.fragments.size();
    }

    // Every page is treated as changed, so the pager rebuilds it on notify.
    @Override
    public int a(Object obj) {
        return -2;
    }

    @Override
    public Fragment b(int i) {
        return this.fragments.get(i);
    }
}
