/*
 * Keeps the tab strip and the view model in step with swipes on the solution ViewPager.
 * onPageSelected selects the matching tab and reports a leave and a change from the activity's
 * currentPosition to the new page. Once the pager is idle, onPageScrollStateChanged writes the
 * pager's current item into currentPosition and reports the page enter. So currentPosition still
 * holds the old page while the leave and change are reported.
 */
package app.solution.detail;

import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;

import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.business.solution.widget.ScrollTabLayout;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;

public final class SolutionTabPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Last position seen by onPageSelected, starting at 0; a repeat of that position is ignored.
     */
    public int lastPosition;
    public final SolutionTabsObserver owner;

    public SolutionTabPageListener(SolutionTabsObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    // The idle scroll state means the pager came to rest.
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            SolutionDetailActivity solutionDetailActivity = this.owner.activity;
            // Comparing with the pager's item reports enter once per settled page. Swiping from 0
            // to 1 sets currentPosition to 1 and calls onPageEnter(1), and coming to rest on 1
            // again does nothing.
            if (solutionDetailActivity.currentPosition != ((ScrollControlViewPager) solutionDetailActivity.findCachedView(R.id.acn)).getCurrentItem()) {
                SolutionDetailActivity solutionDetailActivity2 = this.owner.activity;
                solutionDetailActivity2.currentPosition = ((ScrollControlViewPager) solutionDetailActivity2.findCachedView(R.id.acn)).getCurrentItem();
                this.owner.activity.getViewModel().onPageEnter(this.owner.activity.currentPosition);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (this.lastPosition != position) {
            ((ScrollTabLayout) this.owner.activity.findCachedView(R.id.a2e)).selectTab(position);
            this.lastPosition = position;
            SolutionDetailActivity solutionDetailActivity = this.owner.activity;
            if (solutionDetailActivity.currentPosition != position) {
                // Both calls read currentPosition before the idle handler updates it, so a swipe
                // from 0 to 1 reports onPageLeave(0) and onPageChanged(0, 1).
                solutionDetailActivity.getViewModel().onPageLeave(this.owner.activity.currentPosition);
                this.owner.activity.getViewModel().onPageChanged(this.owner.activity.currentPosition, position);
            }
        }
    }
}
