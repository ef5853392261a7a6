/*
 * Rebuilds the solution tab UI each time the observed list of TabState values changes. It creates
 * one fragment per tab from the view model and shows the tab strip and a count line only for two
 * or more tabs. It then installs a new SolutionPagerAdapter at page 0 and reports page 0 as
 * entered and as changed from -1. Finally it swaps in a fresh SolutionTabPageListener, removing
 * the previous one so swipes are not reported twice. An empty list only hides the strip.
 */
package app.solution.detail;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;
import app.search.result2.TabState;
import app.base.BaseApplication;

import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.business.solution.widget.ScrollTabLayout;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SolutionTabsObserver<T> implements Observer {
    public final SolutionDetailActivity activity;
    /**
     * Listener added on the previous change, kept so it can be removed before a new one is added.
     */
    private SolutionTabPageListener pageChangeListener;

    public SolutionTabsObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override
    public void onChanged(Object data) {
        List solutionTabs = (List) data;
        ((ScrollTabLayout) this.activity.findCachedView(R.id.a2e)).setVisibility(solutionTabs.size() > 1 ? View.VISIBLE : View.GONE);
        if (!solutionTabs.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = solutionTabs.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // The negative check catches the index wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TabState tab = (TabState) next;
                // Fragment i comes from createFragment(i), so pager position and tab index match.
                arrayList.add(this.activity.getViewModel().createFragment(index));
                index = nextIndex;
            }
            int size = solutionTabs.size();
            // The count line shows for two or more tabs and is hidden for a single tab.
            if (size != 0 && size != 1) {
                TextView tabSize = (TextView) this.activity.findCachedView(R.id.a_e);
                if (tabSize != null) {
                    tabSize.setVisibility(View.VISIBLE);
                }
                // Number of tabs flagged as available.
                int availableCount;
                // Counts the tabs with isResult set; three tabs of which two are results give 2.
                // The increment check throws if the count wraps negative.
                if (solutionTabs.isEmpty()) {
                    availableCount = 0;
                } else {
                    availableCount = 0;
                    Iterator it2 = solutionTabs.iterator();
                    while (it2.hasNext()) {
                        if (((TabState) it2.next()).isResult && ++availableCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // With no result tabs, the action buttons are hidden and a fixed string is shown.
                // Otherwise the count fills the single placeholder of the other string, so 2 is
                // formatted in.
                if (availableCount == 0) {
                    this.activity.hideActionButtons();
                    String resultShowText = BaseApplication.Companion.getInstance().getString(R.string.a0f);
                    TextView tabSize2 = (TextView) this.activity.findCachedView(R.id.a_e);
                    if (tabSize2 != null) {
                        tabSize2.setText(resultShowText);
                    }
                } else {
                    String resultShowText2 = String.format(BaseApplication.Companion.getInstance().getString(R.string.xw), Arrays.copyOf(new Object[]{Integer.valueOf(availableCount)}, 1));
                    TextView tabSize3 = (TextView) this.activity.findCachedView(R.id.a_e);
                    if (tabSize3 != null) {
                        tabSize3.setText(resultShowText2);
                    }
                }
            } else {
                TextView tabSize4 = (TextView) this.activity.findCachedView(R.id.a_e);
                if (tabSize4 != null) {
                    tabSize4.setVisibility(View.GONE);
                }
            }
            ((ScrollControlViewPager) this.activity.findCachedView(R.id.acn)).setOffscreenPageLimit(solutionTabs.size());
            ScrollControlViewPager.setScrollEnabled$default((ScrollControlViewPager) this.activity.findCachedView(R.id.acn), true, false, 2);
            ((ScrollControlViewPager) this.activity.findCachedView(R.id.acn)).setAdapter(new SolutionPagerAdapter(this, arrayList, this.activity.getSupportFragmentManager(), 1));
            ((ScrollControlViewPager) this.activity.findCachedView(R.id.acn)).setCurrentItem(0);
            ((ScrollTabLayout) this.activity.findCachedView(R.id.a2e)).setTabItems(solutionTabs);
            ((ScrollTabLayout) this.activity.findCachedView(R.id.a2e)).setSelectListener(this.activity.tabListener);
            // Page 0 is reported directly because the page listener is added only below, after
            // setCurrentItem(0); -1 stands for no previous page.
            this.activity.getViewModel().onPageEnter(0);
            this.activity.getViewModel().onPageChanged(-1, 0);
            if (this.pageChangeListener != null) {
                ((ScrollControlViewPager) this.activity.findCachedView(R.id.acn)).removeOnPageChangeListener(this.pageChangeListener);
            }
            this.pageChangeListener = new SolutionTabPageListener(this);
            ((ScrollControlViewPager) this.activity.findCachedView(R.id.acn)).addOnPageChangeListener(this.pageChangeListener);
        }
    }
}
