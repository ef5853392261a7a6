/*
 * Shows the bookmark screen. When the user is logged in, it shows a tab strip and pager with one
 * BookmarkTabFragment per entry in tabItems; otherwise it shows a clickable item that starts
 * login. setupTabs rebuilds either state from scratch and is run from onViewCreated, from login
 * and logout events on EventBus, and from markActive when a login arrived while the fragment was
 * stopped. The started and pendingReload flags carry that deferral between onLoginEvent and
 * onStart. The selected tab comes from the Bundle argument or from the position
 * BookmarkTabListener stored, and that listener publishes the selected tab type through the
 * activity-scoped PageCountViewModel.
 */
package app.bookmark.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseApplication;
import f.a.b.j.model.Tag;
import f.a.b.j.model.Token;
import app.base.ui.binding.BaseBindingFragment;
import app.base.ui.binding.ClickableItem;
import app.bookmark.list.PageCountViewModel;
import app.bookmark.tab.BookmarkTabFragment;
import app.cache.KevaRepoManager;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import tracking.page.PageInfo;
import androidx.fragment.app.FragmentViewModelLazyKt;
import org.greenrobot.eventbus.EventBus;

public final class BookmarkFragment extends BaseBindingFragment {
    public static final KProperty[] viewModelProperties;
    public HashMap _$_findViewCache;
    public boolean pendingReload;
    public boolean started;
    public final List<Pair<String, Integer>> tabItems;
    /**
     * The store and factory come from the host activity, so this PageCountViewModel is the same
     * instance that other fragments of that activity see.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PageCountViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));

    static {
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BookmarkFragment.class), "viewModel", "getViewModel()Lcom/fenrozo/business/bookmark/mvrx/viewmodel/BookmarkViewModel;");
        Reflection.property1(viewModelProperty);
        viewModelProperties = new KProperty[]{viewModelProperty};
    }

    /**
     * The tab order here is the pager order, and each pair is a label with a tab type (1, 5, 6,
     * 4). Labels are read through the application instance, so construction needs no attached
     * context.
     */
    public BookmarkFragment() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair(BaseApplication.Companion.getInstance().getString(R.string.a1a), 1));
        arrayList.add(new Pair(BaseApplication.Companion.getInstance().getString(R.string.fv), 5));
        arrayList.add(new Pair(BaseApplication.Companion.getInstance().getString(R.string.fw), 6));
        arrayList.add(new Pair(BaseApplication.Companion.getInstance().getResources().getString(R.string.fu), 4));
        this.tabItems = arrayList;
    }

    public final void setupTabs() {
        // The logged-in branch returns early. Everything after it builds the logged-out state.
        if (ServiceRegistry.getService(ILoginService.class).isLogin(BaseApplication.Companion.getInstance())) {
            refresh();
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).clearOnTabSelectedListeners();
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener(new BookmarkTabListener(this));
            ArrayList tabFragments = new ArrayList();
            Iterator<Pair<String, Integer>> it = this.tabItems.iterator();
            while (true) {
                // This is reset on every pass, so each tab's flag depends only on the size check
                // below.
                boolean hasFirstClassTab = false;
                if (!it.hasNext()) {
                    break;
                }
                Pair pair = it.next();
                BookmarkTabFragment bookmarkTabFragment = new BookmarkTabFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("bookmark_bundle_tab_type", ((Number) pair.getSecond()).intValue());
                // With the four entries built in the constructor this is always true, so every tab
                // fragment is told a first-class tab strip exists.
                if (this.tabItems.size() > 1) {
                    hasFirstClassTab = true;
                }
                bundle.putBoolean("bundle_key_has_first_class_tab", hasFirstClassTab);
                bookmarkTabFragment.setArguments(bundle);
                // Each tab fragment gets this fragment as its next handler.
                bookmarkTabFragment.setNextHandler(this);
                tabFragments.add(bookmarkTabFragment);
            }
            Bundle arguments = getArguments();
            // Bundle.getInt returns 0 for a missing key, so 0 means no tab type was requested.
            // Null means there were no arguments at all.
            Integer requestedTabType = arguments != null ? Integer.valueOf(arguments.getInt("bookmark_bundle_switch_tab_type")) : null;
            int selectedIndex;
            // With no arguments, requestedTabType is null, nothing matches below, and the first
            // tab is selected.
            if (requestedTabType == null || requestedTabType.intValue() != 0) {
                // The last tab whose type matches the requested one wins
                Iterator<Pair<String, Integer>> it2 = this.tabItems.iterator();
                selectedIndex = 0;
                int index = 0;
                while (it2.hasNext()) {
                    Pair pair = it2.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int tabType = ((Number) pair.getSecond()).intValue();
                    // For example, a requested type of 6 matches the third pair, giving
                    // selectedIndex 2. A type with no pair, such as 3, leaves index 0.
                    if (requestedTabType != null && tabType == requestedTabType.intValue()) {
                        selectedIndex = index;
                    }
                    index = nextIndex;
                }
            } else {
                // This is the position BookmarkTabListener stored on the last tab selection, read
                // with a default of 0.
                Integer savedTab = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "bookmark_container_sp").keva.getInt("bookmark_container_sp_tab", 0);
                Integer validTab = null;
                // The stored position is checked against the current tab count. A saved 4 with
                // four tabs falls back to 0.
                if (savedTab.intValue() >= 0 && savedTab.intValue() < tabFragments.size()) {
                    validTab = savedTab;
                }
                selectedIndex = validTab != null ? validTab : 0;
            }
            // With this behavior only the visible page is moved to the resumed state; the other
            // pages stop at started.
            BookmarkPagerAdapter bookmarkPagerAdapter = new BookmarkPagerAdapter(this, tabFragments, getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            ((ViewPager) _$_findCachedViewById(R.id.ack)).setAdapter(bookmarkPagerAdapter);
            ((ViewPager) _$_findCachedViewById(R.id.ack)).setOffscreenPageLimit(tabFragments.size());
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.ack));
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).removeAllTabs();
            // The tabs created by setupWithViewPager were removed just above, so this loop adds
            // one custom TextView tab per tabItems entry, in the same order as the pages.
            int size = this.tabItems.size();
            for (int tabIndex = 0; tabIndex < size; tabIndex++) {
                TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).newTab();
                TextView textView = new TextView(getContext());
                tab.setCustomView(textView);
                textView.setTextSize(15.0f);
                textView.setGravity(Gravity.CENTER);
                LogBuilder.setTextColor(BaseApplication.Companion, R.color.j0, textView);
                textView.setText(this.tabItems.get(tabIndex).getFirst());
                // Tab 0 starts in the selected style; the listener restyles tabs as the selection
                // changes.
                if (tabIndex == 0) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    LogBuilder.setTextColor(BaseApplication.Companion, R.color.b0, textView);
                }
                ((TabLayout) _$_findCachedViewById(R.id.a3z)).addTab(tab);
                // getTabAt returns null until the tab at selectedIndex has been added, so the
                // selection only takes effect from the pass that adds that tab onward.
                TabLayout.Tab selectedTab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).getTabAt(selectedIndex);
                if (selectedTab != null) {
                    selectedTab.select();
                }
                ((ViewPager) _$_findCachedViewById(R.id.ack)).setCurrentItem(selectedIndex);
                // With a single tab the strip container is hidden.
                if (this.tabItems.size() == 1) {
                    ((FrameLayout) _$_findCachedViewById(R.id.a45)).setVisibility(View.GONE);
                } else {
                    ((FrameLayout) _$_findCachedViewById(R.id.a45)).setVisibility(View.VISIBLE);
                }
            }
            // The return skips the logged-out teardown below.
            return;
        }
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).clearOnTabSelectedListeners();
        ((ViewPager) _$_findCachedViewById(R.id.ack)).setAdapter(null);
        ((ViewPager) _$_findCachedViewById(R.id.ack)).clearOnPageChangeListeners();
        // The logged-out path drops the adapter and listeners so no stale pages stay bound, then
        // shows the clickable item registered in onViewCreated, which runs LoginAction.
        addItemOfType(ClickableItem.class, BaseApplication.Companion.getInstance().getString(R.string.fp));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This registration pairs with the unregister in onDestroyView, so the fragment receives
        // events only while it has a view.
        EventBus.getDefault().register(this);
        // The item type is registered before setupTabs, because the logged-out path adds an item
        // of this type.
        registerItem(new ClickableItem(LoginAction.INSTANCE));
        // Closes the hosting activity when the toolbar's left icon is clicked
        final class FinishActivity extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Activity activity = BookmarkFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }

            public FinishActivity() {
                super(0);
            }
        }
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new FinishActivity());
        // This runs after the toolbar is wired, so the first tab or login state is built as soon
        // as the view exists.
        setupTabs();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing the cache stops lookups from returning views of a destroyed hierarchy after the
        // view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginEvent(Token token) {
        refresh();
        // While stopped, the rebuild is deferred and applied by markActive on the next onStart.
        if (this.started) {
            setupTabs();
        } else {
            this.pendingReload = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(Tag tag) {
        // Logout rebuilds at once, even when stopped, and switches to the logged-out state.
        setupTabs();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        markActive();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        markInactive();
    }

    /**
     * Called from onStart. It applies any rebuild that onLoginEvent deferred and then clears the
     * flag, so the rebuild runs once.
     */
    public final void markActive() {
        this.started = true;
        if (this.pendingReload) {
            setupTabs();
            this.pendingReload = false;
        }
    }

    /**
     * Called from onStop. It makes later login events defer their rebuild.
     */
    public final void markInactive() {
        this.started = false;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.b4;
    }

    @Override
    public String enterEventName() {
        return "bookmark_show";
    }

    @Override
    public View getRootView() {
        return (LinearLayout) _$_findCachedViewById(R.id.jj);
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created on first use and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("bookmarks_tab"));
        }
        return getCurPageInfo();
    }

    /**
     * The first call creates or fetches the view model from the host activity, so it requires an
     * attached fragment.
     */
    public final PageCountViewModel getViewModel() {
        Lazy delegate = this.viewModelDelegate;
        KProperty property = viewModelProperties[0];
        return (PageCountViewModel) delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Views are found by id once and cached until _$_clearFindViewByIdCache runs in
        // onDestroyView.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists, or after it is destroyed, lookups return null and nothing is
            // cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
