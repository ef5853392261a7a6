/*
 * Hosts the practice history screen: a toolbar, a tab strip and a pager with one
 * SubjectHistoryFragment per subject. onActivityCreated gets PracticeHistoryTabViewModel, observes
 * its loading state and subject list, then requests the subjects. A non-empty subject list reaches
 * showSubjectTabs, which builds the pages and custom tabs. selectedSubjectId follows the selected
 * tab, and each change is reported as a page-show event. Views are looked up through a cache that
 * onDestroyView clears.
 */
package app.practice.history;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseApplication;
import app.base.ui.binding.BaseBindingFragment;
import loadstatus.config.DrawableProvider;
import app.homework.solve.R;
import app.practice.entry.PracticePagerAdapter;
import app.practice.entry.SubjectTabEntry;
import app.practice.loading.QuizLoadingState;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import kotlin.collections.CollectionsKt;

public final class PracticeHistoryTabsFragment extends BaseBindingFragment {
    /**
     * Subject of the selected tab; 0 until tabs are built, or when a position has no mapped
     * subject.
     */
    public int selectedSubjectId;
    /**
     * Set in onActivityCreated; null before then, which onRetry checks for.
     */
    public PracticeHistoryTabViewModel viewModel;
    /**
     * Maps view ids to views from the current view hierarchy; created lazily and cleared in
     * onDestroyView so views from a destroyed hierarchy are not returned.
     */
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // A miss, or a cached null, searches getView() again; with no view yet or after
        // destruction the result is null and nothing is cached.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.hk;
    }

    @Override
    public PageInfo getPageInfo() {
        // Created on the first call and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("practice_history"));
        }
        return getCurPageInfo();
    }

    public final void showSubjectTabs(List<SubjectTabEntry> list) {
        // Filled by the tab loop below with tab index to subject id, and read by the selection
        // listener to turn a tab position into a subject.
        Map linkedHashMap = new LinkedHashMap<>();
        List arrayList = new ArrayList<>();
        for (SubjectTabEntry entry : list) {
            // Each page gets only quiz_subject_id in its arguments, so key_from_daily_quiz is
            // absent and SubjectHistoryFragment reads fromDailyQuiz as false.
            Fragment subjectHistoryFragment = new SubjectHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("quiz_subject_id", entry.subject);
            subjectHistoryFragment.setArguments(bundle);
            arrayList.add(subjectHistoryFragment);
        }
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.acd);
        if (viewPager != null) {
            // An offscreen limit of 1 keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        PracticePagerAdapter practicePagerAdapter = new PracticePagerAdapter(getChildFragmentManager(), arrayList);
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(R.id.acd);
        if (viewPager2 != null) {
            viewPager2.setAdapter(practicePagerAdapter);
        }
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).clearOnTabSelectedListeners();
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.acd));
        // setupWithViewPager above creates tabs from the adapter. They are removed here and
        // replaced by custom TextView tabs built from the same list in the same order, so tab i
        // still matches page i.
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.a3z);
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
        }
        Iterator<SubjectTabEntry> iterator = list.iterator();
        int firstSubjectId = 0;
        int i = 0;
        while (iterator.hasNext()) {
            SubjectTabEntry entry = iterator.next();
            int next = i + 1;
            // index overflow guard
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each tab is a styled TextView that starts with the unselected look: colour
            // R.color.j0 and normal weight.
            TextView textView = new TextView(getContext());
            textView.setTextSize(15.0f);
            textView.setMaxEms(9);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            LogBuilder.setTextColor(BaseApplication.instance, R.color.j0, textView);
            textView.setText(entry.title);
            // The first tab starts selected, so it gets the same bold R.color.b0 styling that
            // onTabSelected applies.
            if (i == 0) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                LogBuilder.setTextColor(BaseApplication.instance, R.color.b0, textView);
            }
            TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).newTab();
            tab.setCustomView(textView);
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).addTab(tab);
            // For subject ids 7 and 12 the map becomes 0 to 7 and 1 to 12, so selecting position 1
            // later sets selectedSubjectId to 12.
            linkedHashMap.put(i, entry.subject);
            if (i == 0) {
                firstSubjectId = entry.subject;
            }
            i = next;
        }
        // The listener is added only after every tab exists, so the first tab's selection never
        // reaches it; the first subject is reported directly here instead.
        this.selectedSubjectId = firstSubjectId;
        trackSubjectShown(this.selectedSubjectId);
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(R.id.a3z);
        if (tabLayout2 != null) {
            tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView;
                    if (tab != null) {
                        customView = tab.getCustomView();
                    } else {
                        customView = null;
                    }
                    // Restores the unselected styling; tabs without a TextView custom view are
                    // left as they are.
                    TextView textView = (TextView) (!(customView instanceof TextView) ? null : customView);
                    if (textView != null) {
                        LogBuilder.setTextColor(BaseApplication.instance, R.color.j0, textView);
                    }
                    if (textView != null) {
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView;
                    if (tab != null) {
                        customView = tab.getCustomView();
                    } else {
                        customView = null;
                    }
                    TextView textView = (TextView) (customView instanceof TextView ? customView : null);
                    if (textView != null) {
                        LogBuilder.setTextColor(BaseApplication.instance, R.color.b0, textView);
                    }
                    if (textView != null) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    // A null tab is treated as position 0.
                    int position = tab != null ? tab.getPosition() : 0;
                    PracticeHistoryTabsFragment practiceHistoryTabsFragment = PracticeHistoryTabsFragment.this;
                    Integer num = (Integer) linkedHashMap.get(position);
                    // A position missing from the map sets the subject to 0.
                    practiceHistoryTabsFragment.selectedSubjectId = num != null ? num.intValue() : 0;
                    PracticeHistoryTabsFragment practiceHistoryTabsFragment2 = PracticeHistoryTabsFragment.this;
                    practiceHistoryTabsFragment2.trackSubjectShown(practiceHistoryTabsFragment2.selectedSubjectId);
                }

                // Reselecting a tab neither restyles it nor reports it again.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    /**
     * Reports quiz_history_page_show with the subject id, once for the first tab in
     * showSubjectTabs and again on every tab change.
     */
    public final void trackSubjectShown(int subjectId) {
        TrackEvent trackEvent = TrackEvent.create("quiz_history_page_show");
        trackEvent.putInt("subject", subjectId);
        EventReporter.report(this, trackEvent);
    }

    @Override
    public DrawableProvider getBindingConfig() {
        return new HistoryTabsFragmentStyle();
    }

    @Override
    public View getRootView() {
        // Returns the pager, or null when there is no view.
        return (ViewPager) _$_findCachedViewById(R.id.acd);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so a recreated view does not get old cached views.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onRetry() {
        // Requests the subject list again; skipped if onActivityCreated has not yet set the view
        // model.
        PracticeHistoryTabViewModel practiceHistoryTabViewModel = this.viewModel;
        if (practiceHistoryTabViewModel != null) {
            practiceHistoryTabViewModel.getHistorySubjects();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to this fragment, so the same view model instance comes back for as long as the
        // fragment lives.
        PracticeHistoryTabViewModel practiceHistoryTabViewModel = new ViewModelProvider(this).get(PracticeHistoryTabViewModel.class);
        this.viewModel = practiceHistoryTabViewModel;
        CommonToolBar commonToolBar = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
        if (commonToolBar != null) {
            // The back icon finishes the host activity through FinishActivityAction.
            commonToolBar.setLeftIconClick(new FinishActivityAction(this));
        }
        // Observed with the fragment itself as lifecycle owner; maps loading events to the base
        // fragment's content, tip and info views.
        practiceHistoryTabViewModel.getLoadingState().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                QuizLoadingState quizLoadingState = (QuizLoadingState) o;
                if (quizLoadingState != null) {
                    switch (quizLoadingState) {
                        case HIDELOADING_SUCCESS:
                            PracticeHistoryTabsFragment.this.refresh();
                            break;
                        case HIDELOADING_EMPTY:
                            PracticeHistoryTabsFragment.this.showTip(BaseApplication.Companion.getInstance().getString(R.string.sr));
                            break;
                        case HIDELOADING_FAIL:
                            PracticeHistoryTabsFragment.this.showInfo(BaseApplication.Companion.getInstance().getString(R.string.a_l));
                            break;
                        case SHOWLOAING:
                            PracticeHistoryTabsFragment.this.showError("");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        practiceHistoryTabViewModel.getSubjects().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                if (list != null) {
                    // an empty subject list shows no tabs
                    if (list.isEmpty()) {
                        list = null;
                    }
                    if (list != null) {
                        PracticeHistoryTabsFragment.this.showSubjectTabs(list);
                    }
                }
            }
        });
        // Requested only after both observers are registered, so they receive the result.
        practiceHistoryTabViewModel.getHistorySubjects();
    }
}
