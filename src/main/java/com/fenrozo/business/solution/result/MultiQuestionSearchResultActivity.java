/*
 * Shows a multi-question search result: the origin question view (R.id.v3) above a bottom sheet
 * (R.id.r3) that holds a tab row (R.id.xq) and a pager (R.id.acn) with one fragment per question.
 * onCreate initializes the view model from the bundle SolutionRouter.takeBundle returns for the
 * stored "bundle_key". It then wires the toolbar, click actions, listeners and LiveData observers
 * that call back into this activity. Tabs, pager and question view stay in step: a tab selection
 * resizes the sheet and, 50 ms later, scrolls the question view, informs the view model and moves
 * the pager, while a page change selects its tab.
 */
package com.fenrozo.business.solution.result;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.solution.widget.MultiOriginQuestionView;
import com.fenrozo.business.solution.widget.PagerBottomSheetBehavior;
import com.fenrozo.business.solution.widget.SimpleTabLayout;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;
import com.fenrozo.commonbusiness.service.share.IShareService;

import app.search.result2.EdgeColorRunnable;
import app.search.result2.MultiQuestionStateObserver;
import app.search.result2.PressImageObserver;
import app.search.result2.QuestionImageObserver;
import app.search.result2.QuestionPointsObserver;
import app.search.result2.QuestionRectObserver;
import app.search.result2.ResultListObserver;
import app.search.result2.MultiQuestionSolutionDetailViewModel;
import app.search.result2.TabListObserver;
import app.solution.route.SolutionRouter;
import app.solution.view.TabItemView;
import app.base.ui.binding.BaseBindingActivity;
import app.config.feature.FeatureSwitch;
import app.base.BaseApplication;
import app.util.DisplayHelper;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import app.util.DisplayUtils;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class MultiQuestionSearchResultActivity extends BaseBindingActivity {
    /**
     * Holds the single property reference for viewModel, built in the static block; getViewModel
     * reads it but takes the value from the Lazy.
     */
    public static final /* synthetic */ KProperty[] delegatedProperties;
    /**
     * Map from view id to view, created on the first lookup by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Backing list of the pager adapter: setupTabs rebuilds it and tabListener replaces single
     * entries.
     */
    public List<Fragment> fragments = new ArrayList();
    /**
     * Sheet height in pixels set by updatePeekHeight; bottomPadding is capped at one below it.
     */
    public int peekHeight;
    /**
     * Derived on each tab selection from the selected question's item height, with a floor of
     * 72dp.
     */
    public int bottomPadding;
    /**
     * Only read in this class; while it is 0 or less, tab selection leaves the half-expanded ratio
     * unchanged.
     */
    public int containerHeight;
    /**
     * When set and the sheet is already in state 6 on a tab selection, the question view gets a
     * bottom padding of peekHeight minus bottomPadding.
     */
    public boolean needsBottomPadding;
    public final SimpleTabLayout.TabListener tabListener;
    /**
     * Created in the constructor, but the ViewModelProvider lookup inside it runs only on the
     * first getViewModel call.
     */
    public final Lazy viewModel;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MultiQuestionSearchResultActivity.class), "viewModel", "getViewModel()Lcom/fenrozo/business/solution/result/MultiQuestionSolutionDetailViewModel;");
        Reflection.property1(propertyReference);
        kPropertyArr[0] = propertyReference;
        delegatedProperties = kPropertyArr;
    }

    /**
     * Rebuilds the tab row, fragment list and pager for i questions. Tabs are cleared and the list
     * emptied first, then each index gets a 1-based label (i = 3 gives "1", "2", "3") and the
     * fragment from getFragmentAt. A fresh adapter is set on every call and the pager returns to
     * page 0; i = 0 leaves no tabs and an empty pager.
     */
    public final void setupTabs(int i) {
        ((TabLayout) _$_findCachedViewById(R.id.xq)).removeAllTabs();
        this.fragments.clear();
        for (int index = 0; index < i; index++) {
            TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.xq)).newTab();
            tab.setCustomView(getLayoutInflater().inflate(R.layout.jg, (TabLayout) _$_findCachedViewById(R.id.xq), false));
            View view = tab.getCustomView();
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.text);
                if (textView != null) {
                    textView.setText(String.valueOf(index + 1));
                }
            }
            ((TabLayout) _$_findCachedViewById(R.id.xq)).addTab(tab);
            this.fragments.add(getViewModel().getFragmentAt(index));
        }
        ((ScrollControlViewPager) _$_findCachedViewById(R.id.acn)).setOffscreenPageLimit(i);
        ScrollControlViewPager.setScrollEnabled$default((ScrollControlViewPager) _$_findCachedViewById(R.id.acn), true, false, 2);
        ((ScrollControlViewPager) _$_findCachedViewById(R.id.acn)).setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public int getItemPosition(Object obj) {
                // -1 (POSITION_UNCHANGED) keeps a fragment that is still in the list. -2
                // (POSITION_NONE) makes notifyDataSetChanged drop a page whose fragment was
                // replaced, which is how tabListener swaps one solution in.
                return CollectionsKt.contains(MultiQuestionSearchResultActivity.this.fragments, obj) ? -1 : -2;
            }

            @Override
            public int getCount() {
                return MultiQuestionSearchResultActivity.this.fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return MultiQuestionSearchResultActivity.this.fragments.get(i);
            }
        });
        ((ScrollControlViewPager) _$_findCachedViewById(R.id.acn)).setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Paired with the trace call at the end of onCreate to mark its start and end.
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity", "onCreate", true);
        super.onCreate(bundle);
        Bundle takeBundle;
        // A fresh start takes the key from the intent extras and a recreation takes it from the
        // saved bundle; in both cases a null key or a null bundle from takeBundle skips
        // initFromArguments.
        if (bundle == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String string = extras.getString("bundle_key");
                if (!(string == null || (takeBundle = SolutionRouter.takeBundle(string, true)) == null)) {
                    getViewModel().initFromArguments(takeBundle);
                }
            }
        } else {
            String string2 = bundle.getString("bundle_key");
            if (!(string2 == null || (takeBundle = SolutionRouter.takeBundle(string2, true)) == null)) {
                getViewModel().initFromArguments(takeBundle);
            }
        }
        // finish() does not return, so the rest of onCreate still wires views and observers for an
        // activity that is closing.
        if (!getViewModel().isInitialized()) {
            finish();
        }
        final class ToolbarLeftClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MultiQuestionSearchResultActivity.this.finish();
                return Unit.INSTANCE;
            }

            public ToolbarLeftClick() {
                super(0);
            }
        }
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new ToolbarLeftClick());
        // With the switch on, a title is set and both action icons are hidden, so neither
        // ClickAction is attached. Otherwise R.id.nb pauses the player (kind 0) and R.id.p2
        // resumes it (kind 1).
        if (FeatureSwitch.isEnabled()) {
            ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setTitle(EventReporter.getString(R.string.a0x));
            ViewUtils.setVisibility((PressImageView) _$_findCachedViewById(R.id.p2), View.GONE);
            ViewUtils.setVisibility((PressImageView) _$_findCachedViewById(R.id.nb), View.GONE);
        } else {
            ((PressImageView) _$_findCachedViewById(R.id.nb)).setOnClickListener(EventReporter.wrapClick(new MultiQuestionSearchResultActivity$ClickAction(0, this)));
            ((PressImageView) _$_findCachedViewById(R.id.p2)).setOnClickListener(EventReporter.wrapClick(new MultiQuestionSearchResultActivity$ClickAction(1, this)));
        }
        // Maps a question picked in the question view to the tab at the same index, so that pick
        // takes the same path as a tab tap through onTabSelected.
        final class TabSelectHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                int intValue = ((Number) obj).intValue();
                TabLayout.Tab tab = ((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq)).getTabAt(intValue);
                ((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq)).selectTab(tab);
                return Unit.INSTANCE;
            }

            public TabSelectHandler() {
                super(1);
            }
        }
        ((MultiOriginQuestionView) _$_findCachedViewById(R.id.v3)).setSelectListener(new TabSelectHandler());
        ((TabLayout) _$_findCachedViewById(R.id.xq)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        View view = customView.findViewById(R.id.o2);
                        if (view != null) {
                            // INVISIBLE rather than GONE, so the tab keeps its size when its
                            // marker is hidden.
                            ViewUtils.setVisibility(view, View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        View view = customView.findViewById(R.id.o2);
                        if (view != null) {
                            ViewUtils.setVisibility(view, View.VISIBLE);
                        }
                    }
                }
                ((MultiOriginQuestionView) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.v3))
                        .selectItem(((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq))
                        .getSelectedTabPosition());
                PagerBottomSheetBehavior behavior = PagerBottomSheetBehavior.from((LinearLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.r3));
                MultiQuestionSearchResultActivity activity = MultiQuestionSearchResultActivity.this;
                // bottomPadding is the selected item's height capped at peekHeight - 1, then
                // raised to at least 72dp. With density 3 (floor 216) and peekHeight 900, a height
                // of 400 gives 400, 1200 gives 899 and 100 gives 216. The floor is applied last,
                // so when peekHeight is under 217 the result exceeds the cap.
                int questionOffset = ((MultiOriginQuestionView) activity._$_findCachedViewById(R.id.v3))
                        .getItemHeight(((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq))
                        .getSelectedTabPosition());
                int currentPeekHeight = MultiQuestionSearchResultActivity.this.peekHeight;
                int positive = 1;
                int maxOffset = currentPeekHeight - 1;
                if (questionOffset > maxOffset) {
                    questionOffset = maxOffset;
                }
                int minOffset = (int) (DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 72 + 0.5F);
                activity.bottomPadding = questionOffset < minOffset ? minOffset : questionOffset;
                // only adjust the ratio once the container height is known
                if (((MultiQuestionSearchResultActivity.this.containerHeight <= 0 ? 0 : positive) != 0 ? this : null) != null) {
                    MultiQuestionSearchResultActivity owner = MultiQuestionSearchResultActivity.this;
                    // Example: bottomPadding 400 and containerHeight 2000 give 1 - 400 / 2000 =
                    // 0.8. The float cast keeps the division from truncating to 0.
                    behavior.setHalfExpandedRatio(1.0F - (float) owner.bottomPadding / owner.containerHeight);
                }
                // The sheet is moved into state 6 only if it is elsewhere; if it is already there,
                // the padding is set directly instead, for example peekHeight 900 and
                // bottomPadding 400 give 500.
                if (behavior.getState() != 6) {
                    behavior.setState(6);
                } else {
                    MultiQuestionSearchResultActivity owner = MultiQuestionSearchResultActivity.this;
                    if (owner.needsBottomPadding) {
                        FrameLayout layout = (MultiOriginQuestionView) owner._$_findCachedViewById(R.id.v3);
                        MultiQuestionSearchResultActivity current = MultiQuestionSearchResultActivity.this;
                        layout.setPadding(0, 0, 0, current.peekHeight - current.bottomPadding);
                    }
                }
                ((MultiOriginQuestionView) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.v3))
                        .postDelayed(new Runnable() {
                    // Reads the selected position when it runs, 50 ms after the selection, so
                    // several quick selections all act on the last one.
                    @Override
                    public final void run() {
                        ((MultiOriginQuestionView) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.v3))
                                .scrollToItem(((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq))
                                .getSelectedTabPosition());
                        MultiQuestionSearchResultActivity.this.getViewModel()
                                .selectQuestion(((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq))
                                .getSelectedTabPosition());
                        ((ScrollControlViewPager) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.acn))
                                .setCurrentItem(((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq))
                                .getSelectedTabPosition());
                    }
                }, 50L);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        ((ScrollControlViewPager) _$_findCachedViewById(R.id.acn)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The current page is reported only when the scroll state is idle, never
                // during a drag or a settle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    MultiQuestionSearchResultActivity.this.getViewModel()
                            .setCurrentPosition(((ScrollControlViewPager) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.acn))
                            .getCurrentItem());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // Selecting the page's tab runs onTabSelected, whose delayed runnable then sets the
            // pager to the page it already shows. After a tab tap, the page's tab is already
            // selected, so this reaches only the empty onTabReselected.
            @Override
            public void onPageSelected(int position) {
                ((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq))
                        .selectTab(((TabLayout) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.xq)).getTabAt(position));
            }
        });
        // runOnUiThread runs at once on the main thread and posts otherwise, so this listener may
        // be called on any thread.
        final class ImageLoadHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Bitmap bitmap = (Bitmap) obj;
                Logger.d("onImageLoad");
                MultiQuestionSearchResultActivity.this.runOnUiThread(new EdgeColorRunnable(MultiQuestionSearchResultActivity.this, bitmap));
                return Unit.INSTANCE;
            }

            public ImageLoadHandler() {
                super(1);
            }
        }
        ((MultiOriginQuestionView) _$_findCachedViewById(R.id.v3)).setImageLoadListener(new ImageLoadHandler());
        // Each observer is given this activity and bound to its lifecycle, so updates arrive only
        // while it is started and stop at destroy.
        getViewModel().getLoadState().observe(this, new MultiQuestionStateObserver(this));
        getViewModel().getContentState().observe(this, new QuestionImageObserver(this));
        getViewModel().getCutPoints().observe(this, new QuestionPointsObserver(this));
        getViewModel().getCutRects().observe(this, new QuestionRectObserver(this));
        getViewModel().getActionIcon().observe(this, new PressImageObserver(this));
        getViewModel().getQuestionTabs().observe(this, new TabListObserver(this));
        getViewModel().getFragments().observe(this, new ResultListObserver(this));
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity", "onCreate", false);
    }

    /**
     * The first call builds the view model through the Lazy; later calls return that same
     * instance.
     */
    public final MultiQuestionSolutionDetailViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        KProperty kProperty = delegatedProperties[0];
        return (MultiQuestionSolutionDetailViewModel) lazy.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j5;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public View getRootView() {
        return (LinearLayout) _$_findCachedViewById(R.id.z3);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Acts only while the share dialog is shown. Orientation 2 (landscape) refreshes the panel
        // with true, 1 (portrait) with false, and any other value does nothing.
        if (ServiceRegistry.getService(IShareService.class).isDialogShown()) {
            if (configuration.orientation == 2) {
                ServiceRegistry.getService(IShareService.class).refreshPanelOnConfigChange(true);
            } else if (configuration.orientation == 1) {
                ServiceRegistry.getService(IShareService.class).refreshPanelOnConfigChange(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The selection is reset before the superclass tears the activity down.
        getViewModel().resetSelection();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity", "onResume", false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The view model writes its state into the same bundle after the superclass has saved its
        // own.
        getViewModel().saveStateTo(bundle);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    /** The cached lookup under the name the observers call. */
    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    /** The cached lookup under the name the observers call, typed by the caller. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewCached(int i) {
        return (T) _$_findCachedViewById(i);
    }

    public View _$_findCachedViewById(int i) {
        // Ids are boxed to Integer keys. A missing view is stored as null, and because get then
        // returns null, every later request for that id calls findViewById again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * If either argument is 0, peekHeight falls back to 200dp. Otherwise imageHeight is scaled by
     * screen width / imageWidth and capped at containerHeight minus the tab bar height. Example:
     * 1500 * 1080 / 1000 = 1620, and with a cap of 2000 - 120 = 1880 the result is 1620. The int
     * product imageHeight * screen width overflows above Integer.MAX_VALUE.
     */
    public final void updatePeekHeight(int imageWidth, int imageHeight) {
        if (imageHeight == 0 || imageWidth == 0) {
            this.peekHeight = (int) (200 * DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density + 0.5f);
            return;
        }
        int scaledHeight = (imageHeight * DisplayHelper.getScreenWidth(this) ) / imageWidth;
        // If containerHeight is still 0, the cap is minus the tab height, so peekHeight becomes
        // negative.
        int maxHeight = this.containerHeight - ((TabLayout) _$_findCachedViewById(R.id.xq)).getHeight();
        this.peekHeight = scaledHeight <= maxHeight ? scaledHeight : maxHeight;
    }
    /**
     * Builds only the Lazy and the tab listener; no view and no view model is touched here.
     */
    public MultiQuestionSearchResultActivity() {
        final class ViewModelInit extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MultiQuestionSearchResultActivity multiQuestionSearchResultActivity = MultiQuestionSearchResultActivity.this;
                return (MultiQuestionSolutionDetailViewModel) new ViewModelProvider(multiQuestionSearchResultActivity).get(MultiQuestionSolutionDetailViewModel.class);
            }

            public ViewModelInit() {
                super(0);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInit());
        this.tabListener = new SimpleTabLayout.TabListener() {
            @Override
            public void onTabReselected(int i, View view) {
                // Views that are not a TabItemView are left alone.
                TabItemView tabItemView = (TabItemView) (!(view instanceof TabItemView) ? null : view);
                if (tabItemView != null) {
                    tabItemView.setSelectedState(true);
                }
            }

            @Override
            public void onTabSelected(int i, View view) {
                TabItemView tabItemView = (TabItemView) (!(view instanceof TabItemView) ? null : view);
                if (tabItemView != null) {
                    tabItemView.setSelectedState(true);
                }
                // Swaps the fragment at the pager's current page for the one selectSolution(i)
                // returns. The old fragment leaves the list, so getItemPosition reports -2 and
                // notifyDataSetChanged rebuilds that page.
                MultiQuestionSearchResultActivity.this.fragments.set(((ScrollControlViewPager) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.acn)).getCurrentItem(), MultiQuestionSearchResultActivity.this.getViewModel().selectSolution(i));
                PagerAdapter adapter = ((ScrollControlViewPager) MultiQuestionSearchResultActivity.this._$_findCachedViewById(R.id.acn)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(int i, View view) {
                TabItemView tabItemView = (TabItemView)(!(view instanceof TabItemView) ? null : view);
                if (tabItemView != null) {
                    tabItemView.setSelectedState(false);
                }
            }
        };
    }

}
