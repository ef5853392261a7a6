/*
 * Runs the search result screen, which is a tabbed pager whose tab fragments come from
 * SearchResultViewModel, together with a UgcQuestionPresenter that drives the UGC guide and entry
 * tips. onCreate fills the result view model from a bundle cached in SolutionRouter or from the
 * intent extras. It then attaches LiveData observers bound to this activity's lifecycle. Both view
 * models are built lazily through ViewModelLazy, using ViewModelStoreProvider and
 * ViewModelFactoryProvider, and live in this activity's ViewModelStore. Back presses, tracking
 * lookups and configuration changes are handed to the UGC presenter, the current tab fragment or
 * the share panel. onDestroy removes queued runnables and releases the loading views.
 */
package com.fenrozo.business.solution.result;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.solution.widget.SimpleTabLayout;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;
import com.fenrozo.commonbusiness.service.share.IShareService;

import tracking.page.TrackHandler;
import app.base.page.BaseFragment;
import app.base.ui.binding.BaseBindingActivity;
import app.solution.route.SolutionRouter;
import app.main.business.solution.result.GuideStatusObserver;
import app.search.result2.OriginalQuestionObserver;
import app.search.result2.LoadStateObserver;
import app.search.result2.ResultVisibilityObserver;
import app.solve.guide.popup.UgcQuestionPresenter;
import app.search.result2.SearchResultViewModel;
import app.search.result2.SolutionListObserver;
import app.main.business.solution.result.TabListObserver;
import app.solution.view.TabItemView;

import app.solve.guide.popup.UgcEntryTips;
import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.SearchResultObserver;
import unnamed.SearchResultStringObserver;

/**
 * 结果页面容器
 */
public final class SearchResultActivity extends BaseBindingActivity {
    /**
     * Kotlin property references for viewModel (index 0) and ugcViewModel (index 1), filled once
     * in the static block below. The getters read them, but their values come from the Lazy
     * fields.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Index of the current tab. Any negative value means there is no tab, and then onBackPressed
     * and getNextHandler skip the fragment lookup.
     */
    public int currentTabIndex;
    /**
     * UGC entry tips controller, which can be null; every use in this class checks it for null
     * first.
     */
    public UgcEntryTips pageController;
    /**
     * Held by showLoadingDialog and cleared by dismissLoadingDialog; onDestroy dismisses whatever
     * dialog is still held.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set in onCreate; onDestroy releases its animator.
     */
    public LoadingCircleView loadingCircleView;
    public boolean hasPendingRefresh;
    /**
     * Map from view id to view. It is created on first use by findCachedViewById.
     */
    public HashMap viewCache;
    public final Lazy viewModel$delegate;
    public final Lazy ugcViewModel$delegate;
    /**
     * Runnables that onDestroy removes from the main handler, so that none of them runs after the
     * activity is destroyed.
     */
    public List<Runnable> pendingTasks;
    /**
     * Created in the constructor. It keeps the tab highlight, the pager and the view model's
     * selected tab in step.
     */
    public final SimpleTabLayout.TabListener tabSelectionListener;

    static {
        // Two slots, in the same order the getters index them: 0 for viewModel and 1 for
        // ugcViewModel. Reflection.property1 registers each reference before it is stored.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SearchResultActivity.class), "viewModel",
                "getViewModel()Lcom/fenrozo/business/solution/result/SearchResultViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl ugcViewModelProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SearchResultActivity.class), "ugcViewModel",
                "getUgcViewModel()Lcom/fenrozo/business/solution/ugc/SolutionUgcViewModel;");
        Reflection.property1(ugcViewModelProperty);
        properties[1] = ugcViewModelProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Any touch or key event on the activity fades out the entry tips, if there are any.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        UgcEntryTips tips = pageController;
        if (tips != null) {
            tips.fadeOutTips();
        }
    }

    /**
     * The UGC presenter gets the back press first. If showUgcGuideIfNeeded returns true, the press
     * ends there and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (!getUgcViewModel().showUgcGuideIfNeeded(this, this)) {
            Fragment fragment;
            // With a negative index, fragment stays null, so the check below always finishes the
            // activity.
            if (currentTabIndex >= 0) {
                fragment = getViewModel().getFragment(currentTabIndex);
            } else {
                fragment = null;
            }
            // Finish unless the current tab fragment consumed the back press
            if (fragment instanceof BaseFragment ? !((BaseFragment) fragment).onBackPressed() : true) {
                finish();
            }
        }
    }

    /**
     * While the share dialog is shown, it is told to refresh for landscape (true) or portrait
     * (false). Any other orientation value leaves it untouched.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (ServiceRegistry.getService(IShareService.class).isDialogShown()) {
            int orientation = configuration.orientation;
            if (orientation == 2) {
                ServiceRegistry.getService(IShareService.class).refreshPanelOnConfigChange(true);
            } else if (orientation == 1) {
                ServiceRegistry.getService(IShareService.class).refreshPanelOnConfigChange(false);
            }
        }
        // Independently of the share panel, the UGC entry is hidden in landscape. In portrait it
        // is made visible again and its container gets the tips' imageHeight padding back.
        int orientation = configuration.orientation;
        if (orientation == 2) {
            UgcEntryTips tips = pageController;
            if (tips != null) {
                tips.hideTips();
            }
        } else if (orientation == 1) {
            UgcEntryTips tips = pageController;
            if (tips != null) {
                View entryView = tips.entryView;
                if (entryView != null) {
                    entryView.setVisibility(View.VISIBLE);
                }
                FrameLayout container = tips.contentContainer;
                if (container != null) {
                    container.setPadding(0, 0, 0, tips.imageHeight);
                }
            }
        }
    }

    /**
     * Opens and closes an ActivityAgent trace around the body. Every source of data is tried
     * before the observers are attached.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SearchResultActivity", "onCreate", true);
        super.onCreate(bundle);
        // Load the view model from a cached bundle, the intent extras or the saved state
        restore: {
            Bundle extras;
            // With no saved state, a "bundle_key" in the intent extras names a bundle held by
            // SolutionRouter. If that bundle is found and loaded, the labelled break skips the
            // fallback below. If it is not, the raw intent extras are loaded instead.
            if (bundle == null) {
                Bundle intentExtras = getIntent().getExtras();
                if (intentExtras != null) {
                    String key = intentExtras.getString("bundle_key");
                    if (key != null) {
                        Bundle cachedBundle = SolutionRouter.INSTANCE.takeBundle(key, true);
                        if (cachedBundle != null) {
                            getViewModel().loadFromBundle(cachedBundle);
                        } else {
                            cachedBundle = null;
                        }
                        if (cachedBundle != null) {
                            break restore;
                        }
                    }
                }
                // This fallback runs when there is no key or no cached bundle, so the view model
                // reads the intent extras directly.
                extras = getIntent().getExtras();
                if (extras != null) {
                    getViewModel().loadFromBundle(extras);
                }
            } else {
                // On recreation only a "bundle_key" in the saved state is used, and the intent
                // extras are not read again. If the key or its cached bundle is missing, nothing
                // is loaded.
                String key = bundle.getString("bundle_key");
                if (key != null) {
                    extras = SolutionRouter.INSTANCE.takeBundle(key, true);
                    if (extras != null) {
                        getViewModel().loadFromBundle(extras);
                    }
                }
            }
        }
        // If none of the sources loaded the view model, the activity is told to finish. The rest
        // of onCreate still runs, because finish only requests the close.
        if (!getViewModel().isLoaded()) {
            finish();
        }
        // Zero-argument Kotlin lambda that makes the toolbar's left icon go through the same
        // onBackPressed logic as the system back key.
        final class BackClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SearchResultActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(0);
            }
        }
        ((CommonToolBar) findCachedViewById(app.homework.solve.R.id.a5k)).setLeftIconClick(new BackClick());
        // Each observer is tied to this activity's lifecycle. SearchResultObserver and
        // SearchResultStringObserver are each reused with kinds 0 and 1 for different LiveData.
        getViewModel().getLoadState().observe(this, new LoadStateObserver(this));
        getViewModel().getHeaderState().observe(this, new OriginalQuestionObserver(this));
        getViewModel().getTabItems().observe(this, new TabListObserver(this));
        // Forwards each new language value, and below each subject id, straight to the UGC
        // presenter.
        getViewModel().getLanguage().observe(this, language -> getUgcViewModel().setLanguage(language));
        getViewModel().getSearchId().observe(this, new SearchResultObserver(0, this));
        getViewModel().getEditDistance().observe(this, new SearchResultStringObserver(0, this));
        getViewModel().getLastSearchId().observe(this, new SearchResultObserver(1, this));
        getViewModel().getQueryText().observe(this, new SearchResultStringObserver(1, this));
        getViewModel().getSubjectId().observe(this, subjectId -> getUgcViewModel().setSubjectId(subjectId));
        getUgcViewModel().getLoading().observe(this, new ResultVisibilityObserver(this));
        getUgcViewModel().getGuideStatus().observe(this, new GuideStatusObserver(this));
        // The UGC guide is enabled exactly when the view model reports a camera search.
        getUgcViewModel().setGuideEnabled(getViewModel().isCameraSearch());
        // Looked up with findViewById directly instead of going through findCachedViewById.
        loadingCircleView = (LoadingCircleView) findViewById(app.homework.solve.R.id.st);
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SearchResultActivity", "onCreate", false);
    }

    /**
     * Each ViewModelLazy is given a store provider and a factory provider of the same kind (0 for
     * results, 1 for UGC). Neither provider runs here; they run on the first getValue, when the
     * getter is first called.
     */
    public SearchResultActivity() {
        ViewModelFactoryProvider viewModelFactory = new ViewModelFactoryProvider(0, this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchResultViewModel.class),
                new ViewModelStoreProvider(0, this), viewModelFactory);
        ViewModelFactoryProvider ugcViewModelFactory = new ViewModelFactoryProvider(1, this);
        ugcViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UgcQuestionPresenter.class),
                new ViewModelStoreProvider(1, this), ugcViewModelFactory);
        pendingTasks = new ArrayList<>();
        // Selection highlights the tab, moves the pager to index i and tells the view model.
        // Reselection only re-highlights the tab, and unselection clears the highlight. A view
        // that is not a TabItemView gets no highlight change, but selection still moves the pager.
        tabSelectionListener = new SimpleTabLayout.TabListener() {
            @Override
            public void onTabReselected(int i, View view) {
                TabItemView item = (TabItemView) (!(view instanceof TabItemView) ? null : view);
                if (item != null) {
                    item.setSelectedState(true);
                }
            }

            @Override
            public void onTabSelected(int i, View view) {
                TabItemView item = (TabItemView) (!(view instanceof TabItemView) ? null : view);
                if (item != null) {
                    item.setSelectedState(true);
                }
                ((ScrollControlViewPager) SearchResultActivity.this.findCachedViewById(app.homework.solve.R.id.acn))
                        .setCurrentItem(i);
                // Called after the pager has moved, so the view model records the same index i
                // that the pager now shows.
                SearchResultActivity.this.getViewModel().selectTab(i);
            }

            @Override
            public void onTabUnselected(int i, View view) {
                TabItemView item = (TabItemView) (!(view instanceof TabItemView) ? null : view);
                if (item != null) {
                    item.setSelectedState(false);
                }
            }
        };
    }

    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.jm;
    }

    /**
     * The first call creates the presenter in the activity's store, using the kind-1 providers.
     * Later calls return the same instance.
     */
    public final UgcQuestionPresenter getUgcViewModel() {
        Lazy lazy = ugcViewModel$delegate;
        KProperty property = $$delegatedProperties[1];
        return (UgcQuestionPresenter) lazy.getValue();
    }

    /** The result view model under the name the tab observers call. */
    public final SearchResultViewModel getResultViewModel() {
        return getViewModel();
    }

    /**
     * The first call creates the view model with the kind-0 providers; later calls return the
     * cached instance.
     */
    public final SearchResultViewModel getViewModel() {
        Lazy lazy = viewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (SearchResultViewModel) lazy.getValue();
    }

    /**
     * This dismisses the dialog, then drops the reference, so onDestroy finds no dialog to
     * dismiss afterward.
     */
    public final void dismissLoadingDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Each call creates a new dialog and stores it before showing it, so that dismissLoadingDialog
     * or onDestroy can close it later.
     */
    public final void showLoadingDialog() {
        LoadingDialog dialog = new LoadingDialog(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(2);
        }
        loadingDialog = dialog;
        BaseDialog shownDialog = loadingDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    /**
     * Caches findViewById results per id. For example, the first call for an id does the lookup
     * and stores the view, and the second call returns the stored view. A null result is stored as
     * well, but it reads back as null, so that lookup is repeated.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public TrackHandler getNextHandler() {
        // The current tab's fragment becomes the next chain handler only while it is added and
        // implements TrackHandler. Otherwise null ends the chain at this activity.
        if (currentTabIndex >= 0) {
            Fragment fragment = getViewModel().getFragment(currentTabIndex);
            if (fragment.isAdded()) {
                return (TrackHandler) (!(fragment instanceof TrackHandler) ? null : fragment);
            }
        }
        return null;
    }

    /**
     * Queued runnables are removed before the animator is released and the dialog dismissed.
     * super.onDestroy runs last, after this class's own cleanup.
     */
    @Override
    public void onDestroy() {
        for (Runnable runnable : pendingTasks) {
            BaseApplication.getMainHandler().removeCallbacks(runnable);
        }
        LoadingCircleView view = loadingCircleView;
        if (view != null) {
            view.releaseAnimator();
        }
        BaseDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Re-enables the entry click every time the activity resumes.
     */
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SearchResultActivity", "onResume", true);
        super.onResume();
        UgcEntryTips tips = pageController;
        if (tips != null) {
            tips.enableEntryClick();
        }
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SearchResultActivity", "onResume", false);
    }

    /**
     * After the base class saves its state, the view model adds its key to the bundle, where the
     * saved-state branch of onCreate looks up "bundle_key".
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        getViewModel().putSolutionKey(bundle);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.result.SearchResultActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
