/*
 * Keeps the tab strip, the activity's currentTabIndex and the result view model in step with the
 * result pager, and is attached fresh for each tab list. A page selection moves the strip at once.
 * Question selection waits until scrolling settles.
 */
package app.search.result2;

import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;

import app.main.business.solution.result.TabListObserver;

import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.business.solution.widget.SimpleTabLayout;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Starts at 0, matching the setCurrentItem(0) call made when the listener is attached.
     */
    public int lastPage;
    public final TabListObserver owner;

    public TabPageChangeListener(TabListObserver tabListObserver) {
        this.owner = tabListObserver;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        // Example for a swipe from page 0 to page 1: tab 1 is selected in the strip, lastPage
        // becomes 1, and since currentTabIndex is still 0, loadQuestionFragment(0) and
        // switchTab(0, 1) run.
        if (this.lastPage != page) {
            ((SimpleTabLayout) this.owner.activity.findCachedViewById(R.id.a2e)).selectTab(page);
            this.lastPage = page;
            SearchResultActivity searchResultActivity = this.owner.activity;
            // currentTabIndex still holds the previous page here because only onPageScrollStateChanged(0) updates it. So
            // the previous tab's fragment is loaded, then switchTab gets the old and new index in
            // that order.
            if (searchResultActivity.currentTabIndex != page) {
                searchResultActivity.getResultViewModel().loadQuestionFragment(this.owner.activity.currentTabIndex);
                this.owner.activity.getResultViewModel().switchTab(this.owner.activity.currentTabIndex, page);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scrolling has settled on a page.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            SearchResultActivity searchResultActivity = this.owner.activity;
            // Continuing the example: when the pager settles, currentTabIndex 0 differs from item
            // 1, so it becomes 1 and selectQuestion(1) runs. A settle that lands on the same page
            // does nothing.
            if (searchResultActivity.currentTabIndex != ((ScrollControlViewPager) searchResultActivity.findCachedViewById(R.id.acn)).getCurrentItem()) {
                SearchResultActivity searchResultActivity2 = this.owner.activity;
                searchResultActivity2.currentTabIndex = ((ScrollControlViewPager) searchResultActivity2.findCachedViewById(R.id.acn)).getCurrentItem();
                this.owner.activity.getResultViewModel().selectQuestion(this.owner.activity.currentTabIndex);
            }
        }
    }
}
