/*
 * Rebuilds the search result pager and its tab strip from each new, non-empty tab list. The view
 * model creates one fragment per tab, a ResultPagerAdapter holds them, and one TabItemView is
 * added per tab, with the first one selected. The view model is then reset to the first question
 * and tab, and a fresh TabPageChangeListener is attached, which keeps the strip, the activity's
 * currentTabIndex and the view model in step as pages change. Each call replaces the earlier
 * pages, tab views and listener rather than adding to them.
 */
package app.main.business.solution.result;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import app.search.result2.ResultPagerAdapter;
import app.search.result2.TabPageChangeListener;
import app.search.result2.TabState;

import app.solution.view.TabItemView;

import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.business.solution.widget.SimpleTabLayout;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Builds the result pager and its tab strip, one page per tab, each time the tab list of
 * SearchResultActivity changes.
 */
public final class TabListObserver<T> implements Observer<List<TabState>> {
    public final SearchResultActivity activity;
    /**
     * Kept across calls so the next tab list can detach the listener that the previous one
     * attached.
     */
    private TabPageChangeListener pageChangeListener;

    public TabListObserver(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onChanged(List<TabState> tabs) {
        // An empty list changes nothing, so the pager and tabs built from the previous list stay
        // as they are.
        if (!tabs.isEmpty()) {
            ArrayList fragments = new ArrayList();
            int index = 0;
            for (Object tab : tabs) {
                int nextIndex = index + 1;
                // index goes negative only if the counter wraps past Integer.MAX_VALUE, and then
                // the loop throws instead of passing a bad index.
                if (index >= 0) {
                    fragments.add(this.activity.getResultViewModel().createTabFragment(index));
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            ScrollControlViewPager scrollControlViewPager = (ScrollControlViewPager) this.activity.findCachedViewById(R.id.acn);
            // The limit equals the tab count, so with n tabs every page stays within range of the
            // current one and is kept alive while off screen.
            scrollControlViewPager.setOffscreenPageLimit(tabs.size());
            ScrollControlViewPager.setScrollEnabled$default(scrollControlViewPager, true, false, 2);
            // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only
            // the shown page reaches the resumed state.
            scrollControlViewPager.setAdapter(new ResultPagerAdapter(this.activity.getSupportFragmentManager(), 1, this, tabs, fragments));
            scrollControlViewPager.setCurrentItem(0);
            ((SimpleTabLayout) this.activity.findCachedViewById(R.id.a2e)).setAverageStyle(tabs.size() == 3);
            // The tabs of an earlier list go, so the strip holds one tab per page.
            ((SimpleTabLayout) this.activity.findCachedViewById(R.id.a2e)).removeAllViews();
            int position = 0;
            for (Object item : tabs) {
                int nextPosition = position + 1;
                if (position >= 0) {
                    TabState tabState = (TabState) item;
                    TabItemView tabItemView = new TabItemView(this.activity, null, 0, 6);
                    tabItemView.setTitle(tabState.title);
                    // Every tab starts unselected, and addTab's second argument then marks only
                    // position 0 as selected, which matches setCurrentItem(0) above.
                    tabItemView.setSelectedState(false);
                    ((SimpleTabLayout) this.activity.findCachedViewById(R.id.a2e)).addTab(tabItemView, position == 0);
                    position = nextPosition;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            ((SimpleTabLayout) this.activity.findCachedViewById(R.id.a2e)).setOnTabSelectedListener(this.activity.tabSelectionListener);
            this.activity.getResultViewModel().selectQuestion(0);
            // -1 fills the old-index slot because no tab was current before this list. switchTab
            // takes (old, new), in the same order TabPageChangeListener uses.
            this.activity.getResultViewModel().switchTab(-1, 0);
            // The old listener is removed first. Otherwise every tab list change would leave one
            // more listener on the same pager, and each swipe would be handled several times.
            if (this.pageChangeListener != null) {
                scrollControlViewPager.removeOnPageChangeListener(this.pageChangeListener);
            }
            this.pageChangeListener = new TabPageChangeListener(this);
            scrollControlViewPager.addOnPageChangeListener(this.pageChangeListener);
        }
    }
}
