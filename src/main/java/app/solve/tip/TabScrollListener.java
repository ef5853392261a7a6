/*
 * Moves the tab row while the search pager scrolls, so the tab centre slides between neighbouring
 * tabs' centred positions, using the fragment's getTabCenterX reached through the TabSetupRunnable
 * that created this listener.
 */
package app.solve.tip;

import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;

public final class TabScrollListener implements ViewPager.OnPageChangeListener {
    public final TabLayout layout;
    public final TabSetupRunnable setup;

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public TabScrollListener(TabLayout layout, TabSetupRunnable setup) {
        this.layout = layout;
        this.setup = setup;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float currentTabX = setup.fragment.getTabCenterX(position);
        TabLayout.Tab tabAt = layout.getTabAt(position);
        int widthTab = (tabAt != null ? tabAt.view : null) != null ? tabAt.view.getWidth() : 0;
        TabLayout.Tab tabAt1 = layout.getTabAt(position + 1);
        int widthNextTab = (tabAt1 != null ? tabAt1.view : null) != null ? tabAt1.view.getWidth() : 0;
        TabLayout tabLayout = (TabLayout) setup.fragment._$_findCachedViewById(R.id.a5g);
        // Interpolates from the current tab's offset by the half-widths of it and the next tab,
        // truncated to whole pixels. Example: widths 200 and 300, screen 1080, position 0, offset
        // 0.5: −440 + 125 = −315, negated to x 315. At offset 1 it reaches 190, tab 1's selected
        // position.
        tabLayout.setX(-(((float) ((int) (((float) ((widthNextTab / 2) + (widthTab / 2))) * positionOffset))) + currentTabX));
    }
}
