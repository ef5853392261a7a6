/*
 * Hosts a two-page Q&A screen: a toolbar with a back action, a TabLayout of custom text tabs, and
 * a ViewPager with one QaTabFragment per tab. The constructor builds the tabs list as (title,
 * PageType ordinal) pairs, and that list drives the rest. Its order sets the pager order, and each
 * ordinal becomes both the child's page_type argument and the tab's tag. onViewCreated wires the
 * pager and tabs, styles tab 0 as selected, then jumps to the answer tab when the arguments ask
 * for it. Views are looked up through an id-keyed cache that is emptied in onDestroyView.
 */
package app.ugc.qa;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.page.BaseFragment;
import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import tracking.page.PageInfo;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionTabFragment extends BaseFragment {
    /**
     * Id-to-view cache for the current view hierarchy; it stays null until the first lookup
     * creates it.
     */
    public HashMap _$_findViewCache;
    /**
     * Ordered (title, PageType ordinal) pairs; index 0 is the tab selected at start.
     */
    public final List<Pair<String, Integer>> tabs;

    public QuestionTabFragment() {
        ArrayList arrayList = new ArrayList();
        String questionTabTitle = BaseApplication.Companion.getInstance().getString(R.string.a_5);
        // QUESTION is added first, so it becomes tab and page 0; ANSWER becomes tab and page 1.
        arrayList.add(new Pair(questionTabTitle, Integer.valueOf(PageType.QUESTION.ordinal())));
        String answerTabTitle = BaseApplication.Companion.getInstance().getString(R.string.a_4);
        arrayList.add(new Pair(answerTabTitle, Integer.valueOf(PageType.ANSWER.ordinal())));
        this.tabs = arrayList;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // On a miss, including an id whose earlier lookup stored null, the code falls through to
        // findViewById again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.l1;
    }

    @Override
    public PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            // Created once per fragment instance and reused on later calls.
            setCurPageInfo(PageInfo.create("my_q&a_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing them stops a recreated view
        // from getting stale references.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new OnBackClick());
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener(new TabSelectionListener());
        // Children are built eagerly from tabs, so each adapter position matches its tab index.
        List arrayList = new ArrayList();
        for (Pair<String, Integer> pair : this.tabs) {
            QaTabFragment qaTabFragment = new QaTabFragment();
            Bundle args = new Bundle();
            // The child reads its page kind from this ordinal, for example 1 for ANSWER.
            args.putInt("page_type", pair.getSecond().intValue());
            qaTabFragment.setArguments(args);
            arrayList.add(qaTabFragment);
        }
        // With this behavior only the visible child reaches the resumed state, and the others are
        // held at started.
        ThreadPagerAdapter threadPagerAdapter = new ThreadPagerAdapter(this, arrayList, getChildFragmentManager(), ThreadPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        ((ViewPager) _$_findCachedViewById(R.id.aco)).setAdapter(threadPagerAdapter);
        ((ViewPager) _$_findCachedViewById(R.id.aco)).setOffscreenPageLimit(arrayList.size());
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.aco));
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).removeAllTabs();
        // setupWithViewPager made default tabs from the adapter. Those were removed just above, so
        // this loop can add custom TextView tabs in their place, one per tabs entry.
        int size = this.tabs.size();
        for (int index = 0; index < size; index++) {
            TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).newTab();
            // Each tab gets its own TextView, which TabSelectionListener restyles when the tab is
            // selected or unselected.
            TextView textView = new TextView(getContext());
            // attach the custom view (this also refreshes the tab)
            tab.setCustomView(textView);
            textView.setTextSize(15.0f);
            textView.setGravity(Gravity.CENTER);
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.j0, textView);
            textView.setText(this.tabs.get(index).getFirst());
            // The tag carries the PageType ordinal, so the auto-route search below finds the
            // answer tab by tag rather than by position.
            tab.setTag(this.tabs.get(index).getSecond());
            // Tab 0 gets the bold, color b0 styling that TabSelectionListener applies on
            // selection, to match its being selected below.
            if (index == 0) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                LogBuilder.setTextColor(BaseApplication.Companion, R.color.b0, textView);
            }
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).addTab(tab);
            // This runs on every loop pass, so after the last addTab, tab 0 is selected and the
            // pager is on page 0.
            TabLayout.Tab firstTab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
            ((ViewPager) _$_findCachedViewById(R.id.aco)).setCurrentItem(0);
            // With a single tab the R.id.a45 container is GONE. Otherwise it is VISIBLE.
            if (this.tabs.size() == 1) {
                ((FrameLayout) _$_findCachedViewById(R.id.a45)).setVisibility(View.GONE);
            } else {
                ((FrameLayout) _$_findCachedViewById(R.id.a45)).setVisibility(View.VISIBLE);
            }
        }
        // When key_auto_router_answer_tab is true, the tab whose tag equals the ANSWER ordinal is
        // selected, overriding the default tab 0.
        Bundle arguments = getArguments();
        if (arguments != null && Boolean.valueOf(arguments.getBoolean("key_auto_router_answer_tab")).booleanValue()) {
            int index = 0;
            int tabCount = ((TabLayout) _$_findCachedViewById(R.id.a3z)).getTabCount();
            // index runs from 0 up to tabCount inclusive. If no tab carries the ANSWER ordinal,
            // nothing is selected.
            if (tabCount >= 0) {
                TabLayout.Tab answerTab;
                // find the tab tagged with the answer page type and select it
                while (true) {
                    answerTab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).getTabAt(index);
                    int ordinal = PageType.ANSWER.ordinal();
                    Object tag = answerTab != null ? answerTab.getTag() : null;
                    // With the constructor's tabs, index 0 has tag 0 and fails, while index 1 has
                    // tag 1 and matches, so the loop breaks there.
                    if (tag instanceof Integer && ordinal == ((Integer) tag).intValue()) {
                        break;
                    }
                    if (index == tabCount) {
                        // Leaves onViewCreated entirely; this search is its final step, so nothing
                        // else is skipped.
                        return;
                    }
                    index++;
                }
                // Selecting fires TabSelectionListener, and the pager follows because
                // setupWithViewPager linked the two.
                answerTab.select();
            }
        }
    }

    /**
     * Back action attached to the toolbar's left icon.
     */
    public final class OnBackClick extends Lambda implements Function0 {
        public OnBackClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This is null when the fragment is detached, and then the click does nothing.
            Activity activity = QuestionTabFragment.this.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
