/*
 * Runs the mock test entry screen for the grade given in the intent extra "grade". onCreate wires
 * both toolbars and the scroll fade, creates MockTestMainViewModel, attaches the loading and
 * subject observers and starts the first loadSubject. setupTabs turns a list of SubjectTabEntry
 * into one MockTestMainFragment and one custom tab per entry, with TabSelectionListener restyling
 * tabs afterwards. The same grade is reloaded by refreshData and by each UserDataChangedEvent,
 * both of which need viewModel to have been assigned in onCreate. The EventBus registration lasts
 * from onCreate to onDestroy.
 */
package com.fenrozo.business.practice.mocktest.entry;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.practice.entry.PracticePagerAdapter;
import app.practice.entry.SubjectTabEntry;
import app.practice.mocktest.main.ButtonBackgroundUpdater;
import app.practice.mocktest.main.LoadingStateObserver;
import app.practice.mocktest.main.MockExamListObserver;
import app.practice.mocktest.main.MockTestMainFragment;
import app.practice.mocktest.main.MockTestMainViewModel;
import app.base.BaseApplication;
import app.view.effect.ViewUtils;
import app.events.account.UserDataChangedEvent;
import app.base.ui.binding.BaseBindingActivity;
import app.homework.solve.R;
import app.view.effect.ViewUtils;
import com.outline.text.builder.LogBuilder;
import tracking.page.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MockTestFinishAction;

/**
 * Entry page for mock tests: one tab per subject for the grade from the intent, and the exam list
 * reloads whenever a UserDataChangedEvent arrives.
 */
public final class MockTestMainActivity extends BaseBindingActivity {

    /**
     * Stays 0 until onCreate reads the intent; 0 also stands for "no grade passed", in which case
     * the grade label gets no text.
     */
    public int grade = 0;
    /**
     * Null until the end of onCreate; refreshData and onUserDataChanged load nothing while it is
     * null.
     */
    public MockTestMainViewModel viewModel;
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.hs;
    }

    @Override
    public View getRootView() {
        // Returns the same view that setupTabs casts to ViewPager and fills with subject pages.
        return findCachedView(R.id.acd);
    }


    @Override
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Lazily creates the map and memoizes findViewById per id. A null result is stored too, but
     * get then returns null, so a missing id is looked up again on every call instead of being
     * served from the cache.
     */
    public View findCachedView(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        _$_findViewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public PageInfo getPageInfo() {
        // The PageInfo is created on first request and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("mock_test_page"));
        }

        return getCurPageInfo();
    }

    @Override
    public void refreshData() {
        MockTestMainViewModel mockTestMainViewModel = viewModel;
        if (mockTestMainViewModel != null) {
            mockTestMainViewModel.loadSubject(grade);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.entry.MockTestMainActivity", "onCreate", true);
        super.onCreate(bundle);
        ((CommonToolBar) findCachedView(R.id.a5k)).setLeftIconClick(new MockTestFinishAction(0, this));
        ((CommonToolBar) findCachedView(R.id.a5n)).setLeftIconClick(new MockTestFinishAction(1, this));
        ViewUtils.fadeToolbarOnScrollWithCallback((AppBarLayout) findCachedView(R.id.bt), (CollapsingToolbarLayout) findCachedView(R.id.eu), (CommonToolBar) findCachedView(R.id.a5k), (CommonToolBar) findCachedView(R.id.a5n), Collections.singletonList(findCachedView(R.id.abh)), new ButtonBackgroundUpdater(this), 0, 32);
        // A missing extra yields 0, which the rest of onCreate treats as no grade.
        grade = getIntent().getIntExtra("grade", 0);
        TextView textView = (TextView) findCachedView(R.id.a6w);
        Integer valueOf = Integer.valueOf(grade);
        // Boxing the grade and nulling it for 0 lets one null check drive both the visibility call
        // and the label text: grade 3 formats the label with "3", while grade 0 sets the text to
        // null and skips the visibility call.
        if (valueOf.intValue() == 0) {
            valueOf = null;
        }
        if (valueOf != null) {
            ViewUtils.setVisibility((TextView) findCachedView(R.id.a6w), 0);
        }
        textView.setText(valueOf != null ? BaseApplication.Companion.getInstance().getString(R.string.m9, String.valueOf(grade)) : null);
        // Scoped to this activity through ViewModelProvider, so the same instance is returned
        // across configuration changes.
        MockTestMainViewModel mockTestMainViewModel = (MockTestMainViewModel) new ViewModelProvider(this).get(MockTestMainViewModel.class);
        mockTestMainViewModel.trackSubject(grade, this);
        // Both observers are attached before loadSubject starts the first load.
        mockTestMainViewModel.getState().observe(this, new LoadingStateObserver(this));
        mockTestMainViewModel.getSubjects().observe(this, new MockExamListObserver(this));
        mockTestMainViewModel.loadSubject(grade);
        // Assigned only after the first load has started; until then the refresh paths see null
        // and return.
        this.viewModel = mockTestMainViewModel;
        // Registering last means onUserDataChanged can only run once viewModel is set.
        EventBus.getDefault().register(this);
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.entry.MockTestMainActivity", "onCreate", false);
    }

    /**
     * Builds pages and tabs in the list's order, so tab i and fragment i refer to the same entry;
     * each fragment receives the grade and that entry's subject as arguments. An empty list leaves
     * no pages and no tabs.
     */
    public final void setupTabs(List<SubjectTabEntry> list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        Iterator<SubjectTabEntry> it = list.iterator();
        while (it.hasNext()) {
            MockTestMainFragment mockTestMainFragment = new MockTestMainFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("grade", grade);
            bundle.putInt("subject", it.next().subject);
            mockTestMainFragment.setArguments(bundle);
            arrayList.add(mockTestMainFragment);
        }
        ViewPager viewPager = (ViewPager) findCachedView(R.id.acd);
        if (viewPager != null) {
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
        }
        PracticePagerAdapter practicePagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), arrayList);
        ((ViewPager) findCachedView(R.id.acd)).setAdapter(practicePagerAdapter);
        ((TabLayout) findCachedView(R.id.a3z)).setupWithViewPager((ViewPager) findCachedView(R.id.acd));
        // The default tabs are replaced by custom text views below
        ((TabLayout) findCachedView(R.id.a3z)).removeAllTabs();
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // i turns negative only after int overflow; like Kotlin's indexed iteration, this
            // throws rather than continuing with a wrong index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SubjectTabEntry subjectTabEntry = (SubjectTabEntry) obj;
            TextView textView = new TextView(this);
            textView.setTextSize(15.0F);
            textView.setMaxEms(9);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            textView.setGravity(17);
            LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.j0, textView);
            textView.setText(subjectTabEntry.title);
            // The first tab is styled as selected by hand, because the listener is added only
            // after every tab exists, so nothing else styles the starting tab.
            if (i == 0) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.b0, textView);
            }
            TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.a3z)).newTab();
            tab.setCustomView(textView);
            ((TabLayout) findCachedView(R.id.a3z)).addTab(tab);
            linkedHashMap.put(Integer.valueOf(i), Integer.valueOf(subjectTabEntry.subject));
            i = i2;
        }
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.a3z);
        if (tabLayout != null) {
            // Its selected and unselected styles reuse the colors and typefaces applied in the
            // loop above.
            tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1001 is forwarded, to every fragment the support fragment manager
        // currently holds; other codes reach only super.
        if (i == 1001) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(i, i2, intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataChanged(UserDataChangedEvent placeholder) {
        MockTestMainViewModel mockTestMainViewModel = viewModel;
        if (mockTestMainViewModel != null) {
            mockTestMainViewModel.loadSubject(grade);
        }
    }

    @Override
    public void onResume() {
        // The trace calls bracket super.onResume for the APM agent.
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.entry.MockTestMainActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.entry.MockTestMainActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.entry.MockTestMainActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
