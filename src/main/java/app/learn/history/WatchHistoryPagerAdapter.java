/*
 * Pages through a fixed list of fragments: the count is the list size, and each page returns the
 * element at its position.
 */
package app.learn.history;

import androidx.fragment.app.Fragment;

import com.fenrozo.business.learn.concept.history.WatchHistoryActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class WatchHistoryPagerAdapter extends FragmentStatePagerAdapter {
    public final List items;

    public WatchHistoryPagerAdapter(WatchHistoryActivity watchHistoryActivity, List items, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An element that is not a Fragment fails here with a ClassCastException.
        return (Fragment) this.items.get(position);
    }
}
