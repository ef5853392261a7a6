/*
 * Hosts one or two RecentTabFragment pages in a ViewPager; the history type passed in the intent
 * decides which pages. onCreate wires the toolbar, builds the fragments and attaches the pager
 * adapter. It then replaces the auto-made tabs with styled TextView tabs, binds click handlers and
 * observes three LiveData values of an activity-scoped PracticeStateViewModel. Edit mode is
 * switched through updateRightActionVisibility, which swaps the toolbar's right icon for right
 * text and shows or hides the LinearLayout a0u. Views are looked up through a per-activity id
 * cache.
 */
package com.fenrozo.business.home.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;

import tracking.page.PageInfo;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import app.view.effect.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import app.base.page.BaseActivity;
import app.ui.pager.PagerFragmentAdapter;
import app.feed.viewmodel.PracticeStateViewModel;
import app.base.BaseApplication;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import tracking.report.EventReporter;

import androidx.lifecycle.ViewModelLazy;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.MelviViaAction;
import unnamed.MelviViaObserver;
import app.home.recent2.MelviViaCountDialog;
import app.home.recent2.MelviViaTabListener;
import app.home.recent2.RecentTabFragment;
import app.home.recent2.MelviViaDialogLambda;
import app.home.recent2.MelviViaMapObserver;
import app.home.recent2.NoOpClickListener;

public final class MelviViaActivity extends BaseActivity {
    /**
     * Kotlin property metadata for the recentViewModel delegate; the static block fills index 0
     * once at class load, and getRecentViewModel reads that slot.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Created on first use by findCachedViewById; maps a view id to the view found for it.
     */
    public HashMap viewCache;

    /**
     * Nothing is built here: on the first getValue the lazy asks the two providers, both bound to
     * this activity, for the store and factory and creates a PracticeStateViewModel; later calls
     * return that same instance.
     */
    public final Lazy recentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PracticeStateViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

    /**
     * Filled in onCreate before the adapter is built; list order is page order, and the list size
     * sets the pager's offscreen limit.
     */
    public final List<Fragment> fragments = new ArrayList();

    /**
     * Per tab: true when the tab's list is empty, so edit mode can't start there (MelviViaAction).
     */
    public HashMap<Integer, Boolean> visibilityMap = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.cq;
    }

    @Override
    public String enterEventName() {
        return "history_page_show";
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created on the first call and reused on every later one.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("history_page"));
        }
        return getCurPageInfo();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden layout also gives up its space.
     */
    public final void setActionLayoutVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibility((LinearLayout) findCachedViewById(R.id.a0u), View.VISIBLE);
            return;
        }
        ViewUtils.setVisibility((LinearLayout) findCachedViewById(R.id.a0u), View.GONE);
    }

    public final PracticeStateViewModel getRecentViewModel() {
        Lazy lazy = this.recentViewModel;
        KProperty property = $$delegatedProperties[0];
        return (PracticeStateViewModel) lazy.getValue();
    }

    /**
     * Enters or leaves edit mode: the toolbar's right text and the action layout follow it.
     */
    public final void updateRightActionVisibility(boolean editMode) {
        setEditMode(editMode);
        setActionLayoutVisible(editMode);
    }

    /**
     * In edit mode the right icon is hidden and the right text shown with string lb; leaving edit
     * mode reverses both, so only one of the two controls is visible at a time.
     */
    public final void setEditMode(boolean editMode) {
        if (editMode) {
            ((CommonToolBar) findCachedViewById(R.id.a5k)).setRightIconVisiblity(View.GONE);
            ((CommonToolBar) findCachedViewById(R.id.a5k)).setRightTextVisible(true);
            CommonToolBar commonToolBar = (CommonToolBar) findCachedViewById(R.id.a5k);
            commonToolBar.getRightText().setText(getString(R.string.lb));
            return;
        }
        ((CommonToolBar) findCachedViewById(R.id.a5k)).setRightTextVisible(false);
        ((CommonToolBar) findCachedViewById(R.id.a5k)).setRightIconVisiblity(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The start and end trace calls bracket the method body; the end call comes after every
        // other step.
        ActivityAgent.onTrace("com.fenrozo.business.home.view.MelviViaActivity", "onCreate", true);
        super.onCreate(bundle);
        EventReporter.attach(this);
        CommonToolBar commonToolBar = (CommonToolBar) findCachedViewById(R.id.a5k);
        // One action class serves all three toolbar controls, told apart by the int 0, 1 or 2 it
        // is built with.
        commonToolBar.setLeftIconClick(new MelviViaAction(0, this));
        // Kotlin default-argument helper: mask 2 marks the second parameter as defaulted, so the
        // null passed for it is replaced by that parameter's default.
        CommonToolBar.setRightIcon$default((CommonToolBar) findCachedViewById(R.id.a5k), ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.fu), null, 2);
        ((CommonToolBar) findCachedViewById(R.id.a5k)).setRightIconClick(new MelviViaAction(1, this));
        ((CommonToolBar) findCachedViewById(R.id.a5k)).setRightTextClick(new MelviViaAction(2, this));
        // History type falls back to 1 and id to 0 when the extras are missing. A type other than
        // 1, 4 or 5 adds no fragment, leaving the pager empty while the two title tabs are still
        // added.
        int intExtra = getIntent().getIntExtra("bundle_key_history_type", 1);
        int intExtra2 = getIntent().getIntExtra("bundle_key_history_id", 0);
        if (intExtra == 1) {
            List<Fragment> list3 = this.fragments;
            RecentTabFragment recentTabFragment3 = new RecentTabFragment();
            Bundle h13 = new Bundle();
            // Type 1 gives two pages, with recent tab types 9 and 10 in that order.
            h13.putInt("bundle_recent_tab_type", 9);
            recentTabFragment3.setArguments(h13);
            list3.add(recentTabFragment3);
            List<Fragment> list4 = this.fragments;
            RecentTabFragment recentTabFragment4 = new RecentTabFragment();
            Bundle h14 = new Bundle();
            h14.putInt("bundle_recent_tab_type", 10);
            recentTabFragment4.setArguments(h14);
            list4.add(recentTabFragment4);
        } else if (intExtra == 4 || intExtra == 5) {
            List<Fragment> list = this.fragments;
            RecentTabFragment recentTabFragment = new RecentTabFragment();
            Bundle h1 = new Bundle();
            h1.putInt("bundle_recent_tab_type", intExtra);
            // The id goes under the book key for type 4 and under the catalog key for type 5; for
            // example, type 4 with id 37 yields tab type 4 and book id 37.
            h1.putInt(intExtra == 4 ? "bundle_recent_book_id" : "bundle_recnet_catalog_id", intExtra2);
            recentTabFragment.setArguments(h1);
            list.add(recentTabFragment);
            ((TabLayout) findCachedViewById(R.id.a46)).setVisibility(View.GONE);
            ((CommonToolBar) findCachedViewById(R.id.a5k)).setTitle(BaseApplication.Companion.getInstance().getString(R.string.l0));
        }
        ((TabLayout) findCachedViewById(R.id.a46)).setupWithViewPager((ViewPager) findCachedViewById(R.id.ach));
        // setupWithViewPager runs before the adapter exists, and TabLayout fills itself from the
        // adapter once setAdapter runs. That is why removeAllTabs follows and the custom tabs are
        // added afterwards. The offscreen limit equals the page count so every page stays created;
        // ViewPager raises a limit below 1, as with zero pages, to 1.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager(), this.fragments);
        ((ViewPager) findCachedViewById(R.id.ach)).setOffscreenPageLimit(this.fragments.size());
        ((ViewPager) findCachedViewById(R.id.ach)).setAdapter(adapter);
        ((TabLayout) findCachedViewById(R.id.a46)).removeAllTabs();
        // Always two titles, whatever the page count; with types 4 and 5 they land in the hidden
        // strip.
        String[] titles = {BaseApplication.Companion.getInstance().getString(R.string.ks), BaseApplication.Companion.getInstance().getString(R.string.kx)};
        int i3 = 0;
        // titles always has two entries, so the list from Arrays.asList is iterated; i3 is the
        // current index and i4 the next one.
        for (Object obj : titles.length > 0 ? Arrays.asList(titles) : EmptyList.INSTANCE) {
            int i4 = i3 + 1;
            // Kotlin's indexed-loop guard against index overflow; with two titles it never fires.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj;
            // Each tab gets a custom TextView: 15sp, at most 9 ems wide, one line ending in an
            // ellipsis, centred, color j0.
            TextView textView = new TextView(this);
            textView.setTextSize(15.0f);
            textView.setMaxEms(9);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j0));
            textView.setText(str);
            // Only the first tab starts bold with color b0, matching the pager's initial page 0.
            if (i3 == 0) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.b0));
            }
            TabLayout.Tab tab = ((TabLayout) findCachedViewById(R.id.a46)).newTab();
            tab.setCustomView(textView);
            ((TabLayout) findCachedViewById(R.id.a46)).addTab(tab);
            i3 = i4;
        }
        ((TabLayout) findCachedViewById(R.id.a46)).addOnTabSelectedListener(new MelviViaTabListener(this));
        // The TextViews a7e and a0t get handlers that take this activity, wrapped by
        // EventReporter.toClickListener. Giving a0u even a no-op click listener makes it
        // clickable, so taps on it are consumed and don't pass to views beneath.
        TextView textView2 = (TextView) findCachedViewById(R.id.a7e);
        textView2.setOnClickListener(EventReporter.toClickListener(new MelviViaDialogLambda(this)));
        TextView textView3 = (TextView) findCachedViewById(R.id.a0t);
        textView3.setOnClickListener(EventReporter.toClickListener(new MelviViaCountDialog(this)));
        ((LinearLayout) findCachedViewById(R.id.a0u)).setOnClickListener(NoOpClickListener.INSTANCE);
        // Each LiveData is observed only when non-null, bound to this activity's lifecycle. Index
        // and correct count share MelviViaObserver, told apart by 0 and 1, while answer states get
        // a map observer.
        LiveData currentIndex = getRecentViewModel().getCurrentIndex();
        if (currentIndex != null) {
            currentIndex.observe(this, new MelviViaObserver(0, this));
        }
        LiveData correctCount = getRecentViewModel().getCorrectCount();
        if (correctCount != null) {
            correctCount.observe(this, new MelviViaObserver(1, this));
        }
        LiveData answerStates = getRecentViewModel().getAnswerStates();
        if (answerStates != null) {
            answerStates.observe(this, new MelviViaMapObserver(this));
        }
        ActivityAgent.onTrace("com.fenrozo.business.home.view.MelviViaActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.home.view.MelviViaActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.home.view.MelviViaActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.home.view.MelviViaActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    /**
     * A miss calls findViewById and stores the result, so a later lookup of id a5k skips the view
     * search. A null result is stored too, but null reads as a miss, so an absent view is searched
     * for again on every call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    static {
        // Runs once at class load, building the one-element array whose entry names
        // recentViewModel and its getter getRecentViewModel.
        KProperty[] f_2VarArr = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MelviViaActivity.class), "recentViewModel", "getRecentViewModel()Lapp/feed/viewmodel/PracticeStateViewModel;");
        Reflection.property1(property);
        f_2VarArr[0] = property;
        $$delegatedProperties = f_2VarArr;
    }
}
