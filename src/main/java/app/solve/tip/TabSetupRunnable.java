/*
 * Finishes the search-mode tab setup after the fragment posts it to a view. It lifts the tab row,
 * attaches a TabScrollListener to the pager, installs a selection listener and then selects the
 * tab saved under sp_key_select_search_mode. Each selection stores its position under that same
 * key, which the fragment's onCreate reads back. It also pushes the new SearchMode into the
 * fragment, its tab controller, the tip helper and the submit monitor. The selected tab's label
 * gets a background and the row moves to centre it, while the unselected tab's background is
 * removed.
 */
package app.solve.tip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.viewpager.SafeViewPager;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.camera.tracking.SubmitMonitor;
import tracking.report.EventReporter;
import app.outline.StringBuilders;

import kotlin.NoWhenBranchMatchedException;

public final class TabSetupRunnable implements Runnable {

    /**
     * The fragment whose views, controller and search mode the listeners read and write;
     * TabScrollListener reaches getTabCenterX through it.
     */
    public final SubmitSearchFragment fragment;

    @Override
    public final void run() {
        TabLayout tabLayout = (TabLayout) this.fragment._$_findCachedViewById(R.id.a5g);
        TabLayout.Tab tabAt0 = tabLayout.getTabAt(0);
        // A tab with no view or no custom view counts as height 0.
        int selectedTabHeight = (tabAt0 != null ? tabAt0.view : null) != null ? tabAt0.view.getHeight() : 0;
        TabLayout.Tab tabAt0Again = tabLayout.getTabAt(0);
        int customViewHeight = (tabAt0Again != null ? tabAt0Again.getCustomView() : null) != null ? tabAt0Again.getCustomView().getHeight() : 0;
        // Shift the tab row so the custom tab views sit 4dp above the vertical center.
        int offset = ((selectedTabHeight - customViewHeight) / 2) - ((int) ((4 * StringBuilders.getDisplayMetrics(BaseApplication.Companion).density) + 0.5f));
        // Example: tab view 120 px, custom view 80 px, density 2: (120 − 80) / 2 = 20, minus
        // (int)(8 + 0.5) = 8, giving 12. A result of 0 or less is clamped to 0, so the row is
        // never moved up.
        if (!(offset > 0)) {
            offset = 0;
        }
        tabLayout.setTranslationY(offset);
        ((SafeViewPager) this.fragment._$_findCachedViewById(R.id.acl)).addOnPageChangeListener(new TabScrollListener(tabLayout, this));
        tabLayout.addOnTabSelectedListener((TabLayout.OnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(@org.jetbrains.annotations.Nullable TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(@org.jetbrains.annotations.Nullable TabLayout.Tab tab) {
                if (tab != null) {
                    // Stored as the index that the fragment's onCreate maps back through
                    // SearchMode.factory.fromIndex.
                    KevaRepo repo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp");
                    int tabPosition = tab.getPosition();
                    repo.keva.storeInt("sp_key_select_search_mode", tabPosition);
                    TabSetupRunnable.this.fragment.searchMode = SearchMode.factory.fromIndex(tab.getPosition());
                    SubmitSearchFragment fragment = TabSetupRunnable.this.fragment;
                    SubmitTabController controller = fragment.tabController;
                    controller.searchMode = fragment.searchMode;
                    int titleRes;
                    // Title and subtitle follow the mode; any mode other than the two handled
                    // throws NoWhenBranchMatchedException.
                    switch (controller.searchMode) {
                        case SEARCH_QUESTION:
                            titleRes = R.string.a4d;
                            break;
                        case SEARCH_PAGE:
                            titleRes = R.string.a42;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    int subtitleRes;
                    switch (controller.searchMode) {
                        case SEARCH_QUESTION:
                            subtitleRes = R.string.a3r;
                            break;
                        case SEARCH_PAGE:
                            subtitleRes = R.string.a43;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    controller.indicator.setTexts(titleRes, subtitleRes);
                    controller.applyOrientation(TabSetupRunnable.this.fragment.getCameraHelper().orientation);
                    SubmitSearchFragment fragment1 = TabSetupRunnable.this.fragment;
                    // pageType is what finishActivity checks before showing the guide dialog.
                    SearchMode pageType = fragment1.searchPanel.pageType = fragment1.searchMode;
                    SubmitMonitor eventRecord = fragment1.eventRecord;
                    eventRecord.setSearchType(pageType);
                    SubmitSearchFragment fragment2 = TabSetupRunnable.this.fragment;
                    // Logs the main-page show only when needsRefresh was already true and the
                    // fragment is visible. Setting it true afterwards means only the first
                    // selection of a fragment created as restored skips the log.
                    if (fragment2.needsRefresh && !fragment2.isHidden()) {
                        eventRecord.logMainPageShow();
                    }
                    TabSetupRunnable.this.fragment.needsRefresh = true;
                    // SEARCH_PAGE offers the try-example dialog; the other mode calls
                    // onQuestionTabSelected.
                    if (TabSetupRunnable.this.fragment.searchMode == SearchMode.SEARCH_PAGE) {
                        TabSetupRunnable.this.fragment.showTryExampleDialog();
                    } else {
                        TabSetupRunnable.this.fragment.onQuestionTabSelected();
                    }
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tabTextView = (TextView) customView.findViewById(R.id.aa2);
                        Context context = tabTextView.getContext();
                        tabTextView.setBackground(EventReporter.getDrawable(R.drawable.pn, context));
                        TabLayout tabLayout = (TabLayout) TabSetupRunnable.this.fragment._$_findCachedViewById(R.id.a5g);
                        // Negating getTabCenterX places the selected tab's centre at the screen
                        // centre, the same place TabScrollListener ends a scroll.
                        tabLayout.setX(-TabSetupRunnable.this.fragment.getTabCenterX(tab.getPosition()));
                    }
                }
            }

            @Override
            public void onTabUnselected(@org.jetbrains.annotations.Nullable TabLayout.Tab tab) {
                if (tab != null) {
                    View it = tab.getCustomView();
                    if (it != null) {
                        ((TextView) it.findViewById(R.id.aa2)).setBackground(null);
                    }
                }
            }
        });
        KevaRepo repo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp");
        // Selecting the saved tab last, once the listener is in place, runs onTabSelected for it,
        // because the tabs were added unselected. An index with no tab selects nothing.
        TabLayout.Tab tabAt = tabLayout.getTabAt(repo.keva.getInt("sp_key_select_search_mode", 0));
        if (tabAt != null) {
            tabAt.select();
        }
    }

    public TabSetupRunnable(SubmitSearchFragment fragment) {
        this.fragment = fragment;
    }
}
