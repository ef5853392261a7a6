/*
 * Hosts a tabbed solution detail screen. onCreate loads the screen's view model from a bundle (a
 * router-held bundle or the intent extras) and finishes if loading fails. It then wires the
 * toolbar buttons, schedules a delayed pulse of the p2 button, and observes the view model's
 * LiveData streams. Two view models, the main one and a UGC one, are created lazily by
 * ViewModelLazy with ViewModelStoreProvider and ViewModelFactoryProvider. currentPosition picks
 * the tab fragment used by back handling, tracking and ToolbarClickHandler. onDestroy removes
 * posted callbacks and releases the loading UI.
 */
package com.fenrozo.business.solution.view;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import app.config.feature.FeatureFlags;
import app.base.page.BaseFragment;
import app.base.ui.binding.BaseBindingActivity;
import app.solution.route.SolutionRouter;
import app.solve.guide.popup.UgcQuestionPresenter;
import app.solve.guide.popup.UgcEntryTips;
import com.fenrozo.business.solution.widget.ScrollTabLayout;
import app.base.BaseApplication;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.LoadingCircleView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager;
import app.view.effect.ViewUtils;
import com.fenrozo.commonbusiness.service.share.IShareService;

import androidx.lifecycle.ViewModelLazy;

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

import app.service.registry.ServiceRegistry;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;
import unnamed.SolutionDetailObserver;
import unnamed.SolutionDetailStringObserver;
import app.solution.detail.SolutionIndexObserver;
import app.solution.detail.SolutionTabsObserver;
import app.solution.detail.GuideStatusObserver;
import app.solution.detail.OriginalQuestionObserver;
import app.solution.detail.SolutionDetailViewModel;
import app.solution.detail.SolutionFeedbackObserver;
import app.solution.detail.SolutionStateObserver;
import app.solution.detail.LoadingVisibilityObserver;
import app.solution.detail.PressImageObserver;
import app.solution.detail.WebTabObserver;

public final class SolutionDetailActivity extends BaseBindingActivity {
    /**
     * Holds the property references for the two lazy view models: index 0 is viewModel and index 1
     * is ugcViewModel. The getters read them, but only the Lazy fields supply values.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Index of the current tab. A negative value makes onBackPressed and getNextHandler skip the
     * fragment lookup.
     */
    public int currentPosition;
    public UgcEntryTips ugcController;
    public LoadingDialog loadingDialog;
    public LoadingCircleView loadingView;
    public boolean isPending;
    public HashMap viewCache;
    public final Lazy viewModelLazy;
    public final Lazy ugcViewModelLazy;
    /**
     * Runnables posted to the main handler. Every one added here must be removed in onDestroy so
     * that none runs against a destroyed activity.
     */
    public List<Runnable> pendingCallbacks;
    public final ScrollTabLayout.SelectListener tabListener;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SolutionDetailActivity.class), "viewModel",
                "getViewModel()Lcom/fenrozo/business/solution/view/SolutionDetailViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl ugcViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SolutionDetailActivity.class), "ugcViewModel",
                "getUgcViewModel()Lcom/fenrozo/business/solution/ugc/SolutionUgcViewModel;");
        Reflection.property1(ugcViewModelProperty);
        properties[1] = ugcViewModelProperty;
        delegatedProperties = properties;
    }

    @Override
    public void onUserInteraction() {
        // Any touch on the screen fades out the UGC entry tips, if they exist.
        super.onUserInteraction();
        UgcEntryTips ugcEntryTips = this.ugcController;
        if (ugcEntryTips != null) {
            ugcEntryTips.fadeOutTips();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment;
        // When the feature flag is off, showUgcGuideIfNeeded returning true consumes the back
        // press and nothing else happens. Otherwise the current tab fragment gets the press first,
        // and the activity finishes only if that fragment does not handle it.
        if (FeatureFlags.instance.getFirstSolutionListEnable() || !getUgcViewModel().showUgcGuideIfNeeded(this, this)) {
            boolean shouldFinish = true;
            if (this.currentPosition >= 0) {
                fragment = getViewModel().getTabFragment(this.currentPosition);
            } else {
                fragment = null;
            }
            if (fragment instanceof BaseFragment) {
                shouldFinish = !((BaseFragment) fragment).onBackPressed();
            }
            if (shouldFinish) {
                finish();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j0;
    }

    @Override
    public View getRootView() {
        return (RelativeLayout) _$_findCachedViewById(R.id.z3);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The share panel is refreshed only while its dialog is shown. Orientation 2 is
        // Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT.
        if (ServiceRegistry.getService(IShareService.class).isDialogShown()) {
            int orientation = configuration.orientation;
            if (orientation == 2) {
                ServiceRegistry.getService(IShareService.class).refreshPanelOnConfigChange(true);
            } else if (orientation == 1) {
                ServiceRegistry.getService(IShareService.class).refreshPanelOnConfigChange(false);
            }
        }
        int orientation = configuration.orientation;
        // Landscape hides the UGC tips. Portrait makes the tips view visible again and restores
        // the container's bottom padding to the tips' imageHeight.
        if (orientation == 2) {
            UgcEntryTips ugcEntryTips = this.ugcController;
            if (ugcEntryTips != null) {
                ugcEntryTips.hideTips();
            }
        } else if (orientation == 1) {
            UgcEntryTips ugcEntryTips2 = this.ugcController;
            if (ugcEntryTips2 != null) {
                View view = ugcEntryTips2.tipsView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                FrameLayout frameLayout = ugcEntryTips2.contentContainer;
                if (frameLayout != null) {
                    frameLayout.setPadding(0, 0, 0, ugcEntryTips2.imageHeight);
                }
            }
        }
    }

    public final UgcQuestionPresenter getUgcViewModel() {
        Lazy lazy = this.ugcViewModelLazy;
        KProperty property = delegatedProperties[1];
        // The first call creates the UGC view model through ViewModelLazy, and later calls return
        // the same instance.
        return (UgcQuestionPresenter) lazy.getValue();
    }

    public final void hideActionButtons() {
        ((PressImageView) _$_findCachedViewById(R.id.p2)).setVisibility(View.GONE);
        ((PressImageView) _$_findCachedViewById(R.id.nb)).setVisibility(View.GONE);
    }

    public final void showLoadingDialog() {
        LoadingDialog loadingDialog2 = new LoadingDialog(this);
        Window window = loadingDialog2.getWindow();
        if (window != null) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Clearing it shows the loading
            // dialog without dimming the screen behind it.
            window.clearFlags(2);
        }
        // The dialog is kept in a field so that dismissLoadingDialog and onDestroy can close it.
        this.loadingDialog = loadingDialog2;
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            baseDialog.show();
        }
    }

    public final void showActionButtons() {
        ((PressImageView) _$_findCachedViewById(R.id.p2)).setVisibility(View.VISIBLE);
        ((PressImageView) _$_findCachedViewById(R.id.nb)).setVisibility(View.VISIBLE);
    }

    @Override
    public TrackHandler getNextHandler() {
        Object obj;
        if (this.currentPosition < 0) {
            return null;
        }
        Fragment tabFragment = getViewModel().getTabFragment(this.currentPosition);
        if (tabFragment.isAdded()) {
            if (tabFragment instanceof TrackHandler) {
                obj = tabFragment;
            } else {
                obj = null;
            }
            return (TrackHandler) obj;
        }
        return null;
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

    public void onDestroy() {
        // Removing the callbacks first stops the delayed pulse from touching views after
        // destruction.
        for (Runnable runnable : this.pendingCallbacks) {
            BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
        }
        LoadingCircleView loadingCircleView = this.loadingView;
        if (loadingCircleView != null) {
            loadingCircleView.releaseAnimator();
        }
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            // The dialog is dismissed here so it does not outlive the activity's window.
            baseDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionDetailActivity", "onResume", true);
        super.onResume();
        UgcEntryTips ugcEntryTips = this.ugcController;
        if (ugcEntryTips != null) {
            ugcEntryTips.enableEntryClick();
        }
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionDetailActivity", "onResume", false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The view model writes its own state into the saved bundle. On recreation, onCreate looks
        // in that bundle for a bundle_key entry.
        getViewModel().saveState(bundle);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionDetailActivity", "onCreate", true);
        super.onCreate(bundle);
        // First creation. For example, if the extras hold bundle_key "k" and the router holds a
        // bundle for "k", that bundle is loaded. If the router returns null, the extras themselves
        // are loaded.
        if (bundle == null) {
            // A bundle handed over by key takes precedence over the plain intent extras.
            Bundle takeBundle = null;
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                String key = intentExtras.getString("bundle_key");
                if (key != null) {
                    takeBundle = SolutionRouter.INSTANCE.takeBundle(key, true);
                }
            }
            if (takeBundle != null) {
                getViewModel().loadFromArguments(takeBundle);
            } else {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    getViewModel().loadFromArguments(extras);
                }
            }
        } else {
            // Recreation. Only a router bundle found under the saved key is loaded, and the intent
            // extras are not read on this path.
            String key = bundle.getString("bundle_key");
            if (key != null) {
                Bundle takeBundle = SolutionRouter.INSTANCE.takeBundle(key, true);
                if (takeBundle != null) {
                    getViewModel().loadFromArguments(takeBundle);
                }
            }
        }
        // finish() does not return from onCreate. The rest of the setup still runs even when the
        // view model failed to load.
        if (!getViewModel().isInitialized()) {
            finish();
        }
        // Routes the toolbar's back icon through onBackPressed, so it follows the same UGC guide
        // and fragment rules as the system back key.
        final class BackPressAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SolutionDetailActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }

            public BackPressAction() {
                super(0);
            }
        }
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new BackPressAction());
        ((PressImageView) _$_findCachedViewById(R.id.nb)).setOnClickListener(EventReporter.wrapClick(new ToolbarClickHandler(0, this)));
        // Expands the touch area, by 16 on each side, of the view that ViewUtils.findAncestor
        // returns for the p2 button.
        ViewUtils.findAncestor((PressImageView) _$_findCachedViewById(R.id.p2), Integer.valueOf(2)).expandTouchArea(16.0f, 16.0f, 16.0f, 16.0f);
        ((PressImageView) _$_findCachedViewById(R.id.p2)).setImageResource(R.drawable.uq);
        ((PressImageView) _$_findCachedViewById(R.id.p2)).setOnClickListener(EventReporter.wrapClick(new ToolbarClickHandler(1, this)));
        Runnable pulseRating = new Runnable() {
            @Override
            public final void run() {
                ViewUtils.pulse((PressImageView) SolutionDetailActivity.this._$_findCachedViewById(R.id.p2));
            }
        };
        // Removed again in onDestroy.
        this.pendingCallbacks.add(pulseRating);
        // The pulse runs once, 30000 ms (30 s) after creation, unless onDestroy removes it first.
        BaseApplication.Companion.getMainHandler().postDelayed(pulseRating, 30000L);
        // Each observer is bound to this activity as lifecycle owner. It gets updates only while
        // the activity is started and is removed when the activity is destroyed.
        getViewModel().getLoadState().observe(this, new SolutionStateObserver(this));
        getViewModel().getSolutionResult().observe(this, new OriginalQuestionObserver(this));
        getViewModel().getIcon().observe(this, new PressImageObserver(this));
        getViewModel().getTabItems().observe(this, new SolutionTabsObserver(this));
        getViewModel().getWebTab().observe(this, new WebTabObserver(this));
        getViewModel().getTabRedDot().observe(this, new SolutionFeedbackObserver(this));
        getViewModel().getOcrText().observe(this, new SolutionDetailStringObserver(0, this));
        getViewModel().getSearchId().observe(this, new SolutionDetailObserver(0, this));
        getViewModel().getTitle().observe(this, new SolutionDetailStringObserver(1, this));
        getViewModel().getSolutionId().observe(this, new SolutionDetailObserver(1, this));
        getViewModel().getLanguage().observe(this, new SolutionIndexObserver(this));
        // The UGC loading and guide streams are observed only when the flag is off, which matches
        // the flag check in onBackPressed.
        if (!FeatureFlags.instance.getFirstSolutionListEnable()) {
            getUgcViewModel().getLoading().observe(this, new LoadingVisibilityObserver(this));
            getUgcViewModel().getGuideStatus().observe(this, new GuideStatusObserver(this));
        }
        // The UGC guide is enabled only when the view model reports a camera search.
        getUgcViewModel().setGuideEnabled(getViewModel().isCameraSearch());
        this.loadingView = (LoadingCircleView) findViewById(R.id.st);
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionDetailActivity", "onCreate", false);
    }

    public final SolutionDetailViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegatedProperties[0];
        // The first call creates the main view model through ViewModelLazy, and later calls return
        // the same instance.
        return (SolutionDetailViewModel) lazy.getValue();
    }

    public final void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the field makes a later onDestroy skip dismissing a dialog that is already
        // closed.
        this.loadingDialog = null;
    }

    /** The cached lookup under the name the observers call. */
    public View findCachedView(int i) {
        return _$_findCachedViewById(i);
    }

    /**
     * Works the same way as the chapter exercise activity's cache. A missing id is stored as null
     * and looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public SolutionDetailActivity() {
        // Kind 0 selects the main view model and kind 1 the UGC one. Both providers return this
        // activity's own store and default factory, so both view models are scoped to this
        // activity. The Lazy values must not be read before the activity is attached, because
        // getViewModelStore needs the application.
        ViewModelFactoryProvider factory = new ViewModelFactoryProvider(0, this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SolutionDetailViewModel.class), new ViewModelStoreProvider(0, this), factory);
        ViewModelFactoryProvider factory2 = new ViewModelFactoryProvider(1, this);
        this.ugcViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UgcQuestionPresenter.class), new ViewModelStoreProvider(1, this), factory2);
        this.pendingCallbacks = new ArrayList<>();
        // A tapped tab shows its page; SolutionTabPageListener keeps the tabs in step the other way.
        this.tabListener = new ScrollTabLayout.SelectListener() {
            @Override
            public void callback(int position) {
                ((ScrollControlViewPager) findCachedView(R.id.acn)).setCurrentItem(position);
            }
        };
    }
}
