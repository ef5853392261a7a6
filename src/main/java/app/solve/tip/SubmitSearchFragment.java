/*
 * Runs the camera screen for photo search. It records each capture, file-size check and blur
 * rejection into a shared submit monitor, and it switches between the QUESTION and AI_SOLVE tabs.
 * When page search is enabled, it also adds a pager of result pages with a tab row that picks the
 * search mode. onCreate reads the saved search mode, onViewCreated builds the tab controller, its
 * change listener and the pager, and a posted TabSetupRunnable then wires tab selection.
 * Page-tracking sessions are created lazily per solve mode and are shown or left as tabs change
 * and as the page becomes visible or hidden.
 */
package app.solve.tip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

import app.homework.solve.R;

import com.bytedance.keva.Keva;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.submit.guide.SubmitPreviewGuideManager;
import com.fenrozo.common.uistandard.viewpager.SafeViewPager;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.search2.ImageSource;
import app.search2.SearchResultPage;
import app.config2.LegendSettingsKt;
import app.config.feature.FeatureFlags;
import app.ui.pager.PagerFragmentAdapter;
import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.common.result.ExecutorHub;
import app.util.DisplayHelper;
import app.animation.SearchResultFragment;
import app.animation.SolveMode;
import app.animation.SolveStep;
import app.search.submit.SearchCameraFragment;
import app.homework.cropload.GuideExampleDialogFragment;
import app.homework.cropload.TryExampleDialogFragment;
import app.homework.cropload.TryExampleTip;
import app.camera.tracking.PageTracker;
import app.camera.tracking.SubmitMonitor;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import tracking.report.EventReporter;
import tracking.page.PageSession;
import tracking.page.TrackEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import unnamed.LayoutToggleAction;

public final class SubmitSearchFragment extends SearchCameraFragment {
    public static final Factory factory = new Factory(null);
    /**
     * Maps view ids to found views for _$_findCachedViewById. It is created on first lookup and
     * emptied in onDestroyView so views of a destroyed hierarchy are not reused.
     */
    public HashMap viewCache;
    public final SubmitMonitor eventRecord = SubmitMonitor.Companion.getInstance();
    public SubmitTabController tabController;
    /**
     * Holds tip runnables posted with a delay from rotateControls, so onStop and a switch to
     * AI_SOLVE can remove them from the main handler before they fire.
     */
    public List<Runnable> pendingRunnables = new ArrayList<>();
    /**
     * Both trackers are created lazily by sessionFor, one per solve mode, so show and leave calls
     * for a tab reach the same instance.
     */
    public PageTracker cameraTabSession;
    public PageTracker formulaTabSession;
    /**
     * Set by Factory.create to the opposite of restored. Each tab selection in TabSetupRunnable
     * logs the main-page show only while this is true, then sets it true.
     */
    public boolean needsRefresh;
    public TryExampleTip searchPanel;
    public SubmitPreviewGuideManager guideManager;
    /**
     * The solve mode last passed to the tab change listener. It is null until the first change,
     * which is how the listener knows to leave the default tab's session instead.
     */
    public SolveMode lastTab;
    /**
     * Set once in the constructor and copied into the monitor's fromSource on every show.
     */
    public final String extraSource;
    /**
     * Holds only until onCreate overwrites it from the stored index; tab selection also replaces
     * it.
     */
    public SearchMode searchMode = SearchMode.SEARCH_QUESTION;

    public static final class Factory {
        /**
         * Any fragment not built here keeps needsRefresh false, as does one built with restored
         * true, so its first tab selection skips the main-page-show log.
         */
        public final SubmitSearchFragment create(boolean restored) {
            SubmitSearchFragment fragment = new SubmitSearchFragment();
            fragment.needsRefresh = !restored;
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Shows the pager, tab row and image view together. Each view is looked up through the cache
     * and skipped when null, so a call with no view hierarchy does nothing.
     */
    public final void showSearchViews() {
        SafeViewPager safeViewPager = (SafeViewPager) _$_findCachedViewById(R.id.acl);
        if (safeViewPager != null) {
            safeViewPager.setVisibility(View.VISIBLE);
        }
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.a5g);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.o2);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showSearchViews with GONE; used when page search is off and when the AI_SOLVE tab
     * is chosen.
     */
    public final void hideSearchViews() {
        SafeViewPager safeViewPager = (SafeViewPager) _$_findCachedViewById(R.id.acl);
        if (safeViewPager != null) {
            safeViewPager.setVisibility(View.GONE);
        }
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.a5g);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.o2);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public SearchMode getSearchMode() {
        return this.searchMode;
    }

    @Override
    public boolean isCropEnabled() {
        return true;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getHelpUrl() {
        // SEARCH_PAGE gets the page-search guide and any other mode the general guide. With the
        // debug service's BOE flag on, the URL comes from the BOE config URL map under a fixed
        // key, and it stays the empty string when the map has no entry. Otherwise it comes from
        // the submit settings.
        String helpUrl;
        if (this.searchMode == SearchMode.SEARCH_PAGE) {
            boolean isBoeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
            helpUrl = "";
            if (isBoeEnabled) {
                String mappedUrl = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap().get("https://www.cyrerio.com/helper/scanpagesearch");
                if (mappedUrl != null) {
                    helpUrl = mappedUrl;
                }
            } else {
                helpUrl = LegendSettingsKt.getSubmitSettings().getSubmitPageSearchGuideUrl();
            }
        } else {
            boolean isBoeEnabled2 = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
            helpUrl = "";
            if (isBoeEnabled2) {
                String mappedUrl = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap().get("https://www.cyrerio.com/helper/scansearch");
                if (mappedUrl != null) {
                    helpUrl = mappedUrl;
                }
            } else {
                helpUrl = LegendSettingsKt.getSubmitSettings().getSubmitGuideUrl();
            }
        }
        return helpUrl;
    }

    @Override
    public void prepareResult() {
    }

    @Override
    public void onCaptureStarted() {
        this.eventRecord.markTakePhotoStart();
    }

    @Override
    public void onBitmapReady(@org.jetbrains.annotations.Nullable Bitmap bitmap) {
        // A null bitmap is a failed capture: error -1003 is recorded and a failure logged at the
        // Default stage. Otherwise the size and camera source are stored and the stage moves to
        // EmSdk. logTakePhoto then receives 1 for failure and 0 for success.
        if (bitmap == null) {
            this.eventRecord.errorCode = -1003;
            this.eventRecord.errorInfo = "take photo failed";
            this.eventRecord.logFail(SolveStep.Default, null);
        } else {
            this.eventRecord.setImageSize(bitmap.getWidth(), bitmap.getHeight());
            this.eventRecord.photoSource = ImageSource.CAMERA;
            this.eventRecord.currentStage = SolveStep.EmSdk;
        }
        this.eventRecord.logTakePhoto(bitmap == null ? 1 : 0);
    }

    @Override
    public void onUriResolved(@org.jetbrains.annotations.Nullable Uri uri, long size) {
        // Only sizes from 1 up to 20971520 − 1 bytes (20 × 1024 × 1024) return without logging. A
        // size of 0 or less is reported as unavailable, and, for example, a 21,000,000-byte file
        // as too large; both are then logged as a Default-stage failure.
        if (size <= 0) {
            this.eventRecord.errorCode = -1003;
            this.eventRecord.errorInfo = "photo not available";
        } else if (size >= 20971520) {
            this.eventRecord.errorCode = -1003;
            this.eventRecord.errorInfo = "large than 20MB";
        } else {
            return;
        }
        this.eventRecord.logFail(SolveStep.Default, null);
    }

    @Override
    public void onHelpDialogShown() {
        // Treats the help dialog as a blur rejection: it logs the popup and a blur detection with
        // no detail, then records error -1000 and a failure at the EmSdk stage.
        this.eventRecord.logBlurPopup();
        SubmitMonitor submitMonitor = this.eventRecord;
        String str = null;
        submitMonitor.logBlurDetect(str);
        submitMonitor.errorCode = -1000;
        submitMonitor.errorInfo = "photo not clear";
        submitMonitor.logFail(SolveStep.EmSdk, null);
    }

    @Override
    public void rotateControls(int cameraOrientation, int screenOrientation) {
        super.rotateControls(cameraOrientation, screenOrientation);
        // tabController is dereferenced without a check, so a rotation must not arrive before
        // onViewCreated has set it.
        SubmitTabController submitTabController = this.tabController;
        TabDirection tab = getCameraHelper().orientation;
        submitTabController.applyOrientation(tab);
        SubmitMonitor submitMonitor = this.eventRecord;
        // isSpin is true for either horizontal orientation and false for vertical.
        boolean z = getCameraHelper().orientation == TabDirection.LEFT_HORIZONTAL || getCameraHelper().orientation == TabDirection.RIGHT_HORIZONTAL;
        submitMonitor.isSpin = z;
        // Applies on the QUESTION tab when the tip should show. If a hint is still pending,
        // showing is delayed 5000 ms and the runnable is kept so it can be cancelled; otherwise
        // the tip shows at once.
        if (this.tabController.currentMode == SolveMode.QUESTION && this.searchPanel.shouldShowTryHint()) {
            TryExampleTip searchDialog = this.searchPanel;
            boolean z2 = searchDialog.hintPending;
            if (z2) {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        searchPanel.showTip();
                    }
                };
                this.pendingRunnables.add(runnable);
                ExecutorHub.INSTANCE.getMainHandler().postDelayed(runnable, 5000);
            } else {
                searchDialog.showTip();
            }
        }
    }

    public final void onQuestionTabSelected() {
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved index (0 when unset) is the tab position written by TabSetupRunnable on
        // selection, so the last chosen search mode returns and is passed to the monitor.
        int savedMode = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getInt("sp_key_select_search_mode", 0);
        this.searchMode = SearchMode.factory.fromIndex(savedMode);
        this.eventRecord.setSearchType(this.searchMode);
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.searchPanel = new TryExampleTip(view, getCameraHelper());
        SubmitTabController tabController = new SubmitTabController(view);
        // Starts in the vertical layout; rotateControls later applies the camera helper's
        // orientation.
        tabController.applyOrientation(TabDirection.VERTICAL);

        // Switches the visible search views and page sessions when the solve mode tab changes.
        final class TabChangeListener extends Lambda implements Function1 {
            TabChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                SolveMode mode = (SolveMode) value;
                // QUESTION shows the layout, and shows the search views only when the debug
                // service or the feature flag enables page search. AI_SOLVE hides both and cancels
                // pending delayed tips so none appears over that tab. Any other mode changes no
                // views.
                switch (mode) {
                    case QUESTION: {
                        LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.rj);
                        if (layout != null) {
                            ViewUtils.setVisibility(layout, View.VISIBLE);
                        }
                        if (!ServiceRegistry.getService(IDebugService.class).getPageSearchEnable() && !FeatureFlags.instance.getFirstPageSearchEnable()) {
                            break;
                        }
                        showSearchViews();
                        break;
                    }
                    case AI_SOLVE: {
                        LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.rj);
                        if (layout != null) {
                            ViewUtils.setVisibility(layout, View.GONE);
                        }
                        List<Runnable> runnables = pendingRunnables;
                        if (runnables != null) {
                            for (Runnable runnable : runnables) {
                                BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
                            }
                        }
                        hideSearchViews();
                        break;
                    }
                    default:
                        break;
                }
                // guideManager exists only when some guide was needed at view creation.
                SubmitPreviewGuideManager manager = guideManager;
                if (manager != null) {
                    manager.onModeChanged(mode);
                }
                // Leaves the previous tab's session unless the mode did not change. On the very
                // first change lastTab is null, so the default tab's session is left instead.
                SolveMode previous = lastTab;
                if (previous != null) {
                    if (previous == mode) {
                        previous = null;
                    }
                    if (previous != null) {
                        sessionFor(previous).onPageLeave();
                    }
                }
                if (lastTab == null) {
                    sessionFor(SubmitTabController.companion.getDefaultTab()).onPageLeave();
                }
                // The mode is recorded before showing so the next change knows which session to
                // leave. The session shown is the one for the controller's current mode.
                lastTab = mode;
                currentSession().onPageShow();
                return Unit.INSTANCE;
            }
        }

        tabController.tabChangeListener = new TabChangeListener();
        this.tabController = tabController;
        Context context = getContext();
        // Built only when a context exists and some guide is still needed. It observes the view
        // lifecycle and is removed again in onDestroyView.
        if (context != null && SubmitPreviewGuideManager.SHOWN_CHECKER.isAnyGuideNeeded(context)) {
            SubmitPreviewGuideManager guideManager = new SubmitPreviewGuideManager(context, requireFragmentManager(), getCameraHelper(), tabController, this, this.searchPanel);
            getViewLifecycleOwner().getLifecycle().addObserver(guideManager);
            this.guideManager = guideManager;
        }
        // Page search is on when either the debug service or the feature flag enables it. When
        // both are off, the search views are hidden and the pager, tabs and switch callbacks are
        // never set up.
        boolean pageSearchEnable = ServiceRegistry.getService(IDebugService.class).getPageSearchEnable();
        if (!pageSearchEnable) {
            pageSearchEnable = FeatureFlags.instance.getFirstPageSearchEnable();
        }
        if (!pageSearchEnable) {
            hideSearchViews();
            return;
        }
        SafeViewPager viewPager = (SafeViewPager) _$_findCachedViewById(R.id.acl);
        // One result page is created per SearchMode value, and an offscreen limit of that count
        // keeps every page alive while swiping.
        List fragments = new ArrayList();
        int length = SearchMode.values().length;
        for (int i = 0; i < length; i++) {
            fragments.add(new SearchResultFragment());
        }
        viewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.a5g);
        tabLayout.setupWithViewPager((SafeViewPager) _$_findCachedViewById(R.id.acl));
        // Tabs created by linking to the pager are removed and rebuilt with the custom layout.
        // They are added unselected, so the later select call in TabSetupRunnable fires
        // onTabSelected.
        tabLayout.removeAllTabs();
        int tabCount = SearchMode.values().length;
        // Tab 0 gets one label string and every later index gets the other.
        for (int index = 0; index < tabCount; index = index + 1) {
            View customView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.kc, null);
            ((TextView) customView.findViewById(R.id.aa2)).setText(EventReporter.getString(index == 0 ? R.string.a3p : R.string.a3o));
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(customView);
            tabLayout.addTab(tab, false);
        }
        ((RelativeLayout) _$_findCachedViewById(R.id.yw)).post(new TabSetupRunnable(this));
        // The two LayoutToggleAction instances, built with 0 and 1 and this fragment, are shared
        // as switch callbacks by all three orientation tabs.
        SubmitTabController submitTabController = this.tabController;
        LayoutToggleAction show = new LayoutToggleAction(0, this);
        LayoutToggleAction hide = new LayoutToggleAction(1, this);
        submitTabController.verticalTab.setSwitchCallbacks(show, hide);
        submitTabController.leftTab.setSwitchCallbacks(show, hide);
        submitTabController.rightTab.setSwitchCallbacks(show, hide);
    }

    @Override
    public void finishActivity() {
        // Shows a guide dialog when a fragment manager exists, the try-example flag is unset and
        // the tip's page type is SEARCH_QUESTION. In that case the activity finishes only when the
        // dialog is dismissed, through FinishAction. In every other case fm ends up null and the
        // activity finishes at once.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            TryExampleTip tip = this.searchPanel;
            SubmitSearchFragment fragment = this;

            final class FinishAction extends Lambda implements Function0 {
                FinishAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            }

            FinishAction func = new FinishAction();
            Keva keva = tip.prefs.keva;
            if (!keva.getBoolean("submit_try_example_dialog_shown", false) && tip.pageType == SearchMode.SEARCH_QUESTION) {
                GuideExampleDialogFragment dialog = new GuideExampleDialogFragment();
                dialog.configure(SearchResultPage.HOME_PAGE, fragment, null);
                dialog.setDismissCallback(func);
                dialog.show(fm, "");
            } else {
                // Clearing fm makes the check below fall through to finishing now.
                fm = null;
            }
            if (fm != null) {
                return;
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels animations on all three orientation tabs and removes the guide observer. The
        // view cache is then cleared so lookups after a new onCreateView find the new views.
        SubmitTabController controller = this.tabController;
        controller.verticalTab.cancelAnimation();
        controller.leftTab.cancelAnimation();
        controller.rightTab.cancelAnimation();
        SubmitPreviewGuideManager manager = this.guideManager;
        if (manager != null) {
            getViewLifecycleOwner().getLifecycle().removeObserver(manager);
        }
        _$_clearFindViewByIdCache();
    }

    @Override
    public void handleTrackEvent(@org.jetbrains.annotations.NotNull TrackEvent event) {
        event.applyTrackable(currentSession());
    }

    public final PageTracker currentSession() {
        // Refreshes the tracker's name from getExtraFromSource on each call before returning the
        // session.
        PageTracker session = sessionFor(this.tabController.currentMode);
        PageSession trackManager = session.pageTrackManager;
        if (trackManager != null) {
            trackManager.name = getExtraFromSource();
        }
        return session;
    }

    public final PageTracker sessionFor(SolveMode mode) {
        PageTracker pageTracker;
        // One tracker is created and cached for QUESTION and one for AI_SOLVE, so repeated calls
        // return the same instance; any other mode throws NoWhenBranchMatchedException.
        switch (mode) {
            case QUESTION:
                PageTracker pageTracker2 = this.cameraTabSession;
                if (pageTracker2 != null) {
                    pageTracker = pageTracker2;
                    break;
                } else {
                    PageTracker pageTracker3 = new PageTracker("camera_tab");
                    this.cameraTabSession = pageTracker3;
                    pageTracker = pageTracker3;
                    break;
                }
            case AI_SOLVE:
                PageTracker pageTracker4 = this.formulaTabSession;
                if (pageTracker4 != null) {
                    pageTracker = pageTracker4;
                    break;
                } else {
                    PageTracker pageTracker5 = new PageTracker("camera_formula");
                    this.formulaTabSession = pageTracker5;
                    pageTracker = pageTracker5;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return pageTracker;
    }

    public final void showTryExampleDialog() {
        TryExampleTip tip = this.searchPanel;
        // Hides the three orientation tip views, then shows the try-example dialog only when its
        // shown flag in the tip's prefs is not set.
        ViewUtils.setVisibility(tip.verticalTip, View.GONE);
        ViewUtils.setVisibility(tip.leftHorizoTip, View.GONE);
        ViewUtils.setVisibility(tip.rightHorizoTip, View.GONE);
        FragmentManager fm = getFragmentManager();
        if (fm != null && !this.searchPanel.prefs.keva.getBoolean("submit_search_page_try_example_dialog_shown", false)) {
            new TryExampleDialogFragment().show(fm, "");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        List<Runnable> runnables = this.pendingRunnables;
        if (runnables != null) {
            for (Runnable runnable : runnables) {
                BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes back so finishActivity can show the guide dialog before finishing.
        finishActivity();
        return true;
    }

    @Override
    public void onSaveInstanceState(@org.jetbrains.annotations.NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current solve mode so onViewStateRestored can reselect it.
        outState.putSerializable("submit_tab_type", this.tabController.currentMode);
    }

    @Override
    public void onViewStateRestored(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A missing or non-SolveMode value leaves the tab as created. Otherwise the saved mode is
        // selected with the camera helper's current orientation.
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("submit_tab_type");
            if (serializable == null) {
                return;
            }
            Object obj = serializable;
            if (!(obj instanceof SolveMode)) {
                obj = null;
            }
            SolveMode mode = (SolveMode) obj;
            if (mode != null) {
                SubmitTabController submitTabController = this.tabController;
                TabDirection orientation = getCameraHelper().orientation;
                submitTabController.selectTab(mode, orientation);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.eventRecord.logCancel();
    }

    @Override
    public void pageVisibleState(boolean showing) {
        SubmitMonitor submitMonitor = this.eventRecord;
        // On show, the current tab's session is shown and the monitor is reset for a new attempt:
        // timings, sizes and error state are cleared, a fresh random requestId is issued and the
        // crop mode set is emptied. fromSource is cleared in the reset and then set to
        // extraSource. On hide, only the current session is left.
        if (showing) {
            currentSession().onPageShow();
            submitMonitor.isCropEnabled = true;
            submitMonitor.compressStartTime = 0;
            submitMonitor.compressEndTime = 0;
            submitMonitor.showStartTime = 0;
            submitMonitor.showEndTime = 0;
            submitMonitor.cameraOpenTime = 0;
            submitMonitor.showEndTime = 0;
            submitMonitor.takePhotoStartTime = 0;
            submitMonitor.takePhotoEndTime = 0;
            submitMonitor.imageSize = null;
            submitMonitor.fileSize = 0;
            submitMonitor.originSize = 0;
            submitMonitor.submitStartTime = 0;
            submitMonitor.submitEndTime = 0;
            submitMonitor.uploadStartTime = 0;
            submitMonitor.uploadEndTime = 0;
            submitMonitor.photoSource = ImageSource.NULL;
            submitMonitor.errorCode = -1;
            submitMonitor.errorInfo = "";
            submitMonitor.isSubmitted = false;
            submitMonitor.blurStartTime = 0;
            submitMonitor.checkResult = 0.0f;
            submitMonitor.blurEndTime = 0;
            submitMonitor.cropStartTime = 0;
            submitMonitor.cropEndTime = 0;
            submitMonitor.requestId = UUID.randomUUID().toString();
            submitMonitor.isSpin = false;
            submitMonitor.cropModes = new LinkedHashSet<>();
            submitMonitor.fromSource = null;
            this.eventRecord.fromSource = this.extraSource;
            this.eventRecord.setListener(this);
            this.eventRecord.currentStage = SolveStep.Default;
            return;
        }
        currentSession().onPageLeave();
    }

    @Override
    public SolveMode getSearchConfig() {
        // Falls back to QUESTION until onViewCreated has created the tab controller.
        SubmitTabController controller = this.tabController;
        return controller != null ? controller.currentMode : SolveMode.QUESTION;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use. With no view hierarchy, null is returned without
        // caching. A null from findViewById is stored, but a null entry reads as a miss, so the
        // view is looked up again next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public SubmitSearchFragment() {
        // A null result falls back to a fixed JSON string, so extraSource is never null.
        String fromSource = getExtraFromSource();
        this.extraSource = fromSource == null ? "{\"native\":\"\"}" : fromSource;
    }

    // Horizontal offset that brings the center of the given tab to the center of the screen.
    public final float getTabCenterX(int tabIndex) {
        // Sums the widths of the tabs before tabIndex, adds half the tab's own width and subtracts
        // half the screen width; a tab without a view counts as 0. Example: widths 200 and 300,
        // index 1, screen 1080: 200 + 150 = 350, and 350 − 540 = −190. Callers negate this, so
        // setX(190) puts that tab's centre at x 540.
        int result = 0;
        for (int i = 0; i < tabIndex; i++) {
            TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.a5g);
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            int width = (tabAt != null ? tabAt.view : null) != null ? tabAt.view.getWidth() : 0;
            result = result + width;
        }
        TabLayout.Tab currentTab = ((TabLayout) _$_findCachedViewById(R.id.a5g)).getTabAt(tabIndex);
        int currentTabWidth = (currentTab != null ? currentTab.view : null) != null ? currentTab.view.getWidth() : 0;
        int center = currentTabWidth / 2 + result;
        Context context = getContext();
        // Halving truncates, so a 301-pixel tab adds 150. Without a context, the raw tab centre is
        // returned.
        return context != null ? center - DisplayHelper.getScreenWidth(context) / 2 : center;
    }
}
