/*
 * Backs a pager with the fragment list held by DebugPanelActivity. The count and the items are
 * read from activity.fragments on every call rather than copied. Every page title is empty.
 */
package app.debug;

import androidx.fragment.app.Fragment;

import com.fenrozo.business.main.debug.DebugPanelActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public final class DebugPagerAdapter extends FragmentPagerAdapter {
    public final DebugPanelActivity activity;

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return "";
    }

    @Override
    public Fragment getItem(int i) {
        return activity.fragments.get(i);
    }

    public DebugPagerAdapter(DebugPanelActivity debugPanelActivity, FragmentManager fragmentManager, int i) {
        // The int is passed unchanged to FragmentPagerAdapter as its behavior flag.
        super(fragmentManager, i);
        activity = debugPanelActivity;
    }
}
