/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager, one page per list entry in list
 * order.
 */
package app.ugc.qa;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class ThreadPagerAdapter extends FragmentStatePagerAdapter {
    public final List items;

    public ThreadPagerAdapter(QuestionTabFragment questionTabFragment, List list, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance, so the page shows the fragment that already carries its
        // page_type argument.
        return (Fragment) this.items.get(position);
    }
}
