/*
 * Starts the submit page and answers other features' questions about the submit flow, mostly by
 * reading flags in the "default_sp" store that SubmitMainActivity writes as the page is used.
 * Starts are debounced: submitAllowed drops to false on each start, and a runnable posted on the
 * main handler sets it back 500 ms later. monitorSolutionShown closes the Show step that
 * SubmitMonitor tracks. requestTryExampleDialog decides which example dialog, if any, the caller
 * should show.
 */
package com.fenrozo.business.submit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.submit.ISubmitService;

import app.base.page.CallbackDialogFragment;
import app.search2.SearchResultPage;
import app.config2.LegendSettingsKt;
import app.animation.SolveStep;
import app.homework.cropload.GuideExampleDialogFragment;
import app.homework.cropload.TryExampleDialogFragment;
import app.camera.tracking.CameraOpenTimer;
import app.camera.tracking.SubmitMonitor;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.service.registry.ServiceRegistry;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitServiceImpl implements ISubmitService {

    /**
     * Gate for startCaptureAndSubmitForResult; it stays false for the 500 ms after each start, so
     * repeated taps in that window open no second page.
     */
    public boolean submitAllowed = true;

    // Allows starting the submit page again
    public final Runnable resetSubmitRunnable = new Runnable() {
        @Override
        public final void run() {
            SubmitServiceImpl.this.submitAllowed = true;
        }
    };

    @Override
    public boolean lastSubmitOrTutorFinished() {
        // Reads the value SubmitMainActivity.finish stores: true only when the last submit page
        // closed while a crop fragment was on screen, and false if nothing has been stored yet.
        return KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                .keva.getBoolean("last_submit_finished", false);
    }

    @Override
    public boolean tutorTabOrIndependentPageShown() {
        return KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp")
                .keva.getBoolean("tutor_page_shown", false);
    }

    @Override
    public void monitorSolutionShown() {
        // Report the Show step once for a started submit
        SubmitMonitor monitor = SubmitMonitor.Companion.getInstance();
        // showStartTime is cleared after reporting, so repeated calls report Show once per started
        // submit. A zero showStartTime means no submit is waiting.
        if (monitor.currentStage == SolveStep.Show && monitor.showStartTime > 0L) {
            // Both guards are reset here, the stage to Default and showStartTime to zero, so a
            // second call meets neither condition and reports nothing.
            monitor.showEndTime = System.currentTimeMillis();
            monitor.currentStage = SolveStep.Default;
            monitor.logProcedureEnd(SolveStep.Show, SubmitMonitor.ResultStatus.SUCCESS);
            monitor.showStartTime = 0L;
        }
    }

    @Override
    public void startCaptureAndSubmitForResult(Activity activity, TrackHandler trackHandler) {
        // Calls made while submitAllowed is false are dropped without reporting or prefetching
        // anything.
        if (submitAllowed) {
            CameraOpenTimer.INSTANCE.startPage(false);
            submitAllowed = false;
            Intent intent = new Intent(activity, SubmitMainActivity.class);
            String interaction = "{\"native\":\"\"}";
            intent.putExtra("key_from_source", interaction);

            activity.startActivity(intent);

            // Re-enables starts after 500 ms; for example, a second call 200 ms after the first is
            // ignored, while one at 600 ms opens the page again.
            BaseApplication.Companion.getMainHandler().postDelayed(resetSubmitRunnable, 500L);

            // Report via trackHandler if present
            if (trackHandler != null) {
                EventReporter.report(trackHandler, TrackEvent.create("home_search_click"));
            }

            String language = ServiceRegistry.getService(IMainService.class).currentAppLanguage();
            String backgroundUrl;

            // Only "en" and "hi" have an entrance image setting; any other language leaves
            // backgroundUrl null, so the prefetch is skipped.
            if (Intrinsics.areEqual(language, "en")) {
                backgroundUrl = LegendSettingsKt.getSolutionSettings().getUgcEntranceImageEn();
            } else if (Intrinsics.areEqual(language, "hi")) {
                backgroundUrl = LegendSettingsKt.getSolutionSettings().getUgcEntranceImageHi();
            } else {
                backgroundUrl = null;
            }

            // Prefetch the URL for the current language
            if (!(backgroundUrl == null || backgroundUrl.length() == 0)) {
                AppUtils.prefetchImage(Uri.parse(backgroundUrl), BaseApplication.Companion.getInstance(), null);
            }
        }
    }

    @Override
    public CallbackDialogFragment requestTryExampleDialog(
            SearchResultPage openPage,
            boolean isSearchPage,
            TrackHandler trackHandler,
            Function0<Unit> onDismiss,
            Function0<Unit> onExampleClick) {
        // Returns null whenever no dialog should be shown; this method reads the "shown" flags but
        // writes neither of them.
        KevaRepo kevaRepo = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp");

        GuideExampleDialogFragment guideDialog = null;
        CallbackDialogFragment fragment;

        if (isSearchPage) {
            // Skip once the search page dialog has been shown
            if (kevaRepo.keva.getBoolean("submit_search_page_try_example_dialog_shown", false)) {
                return null;
            }

            // The search page dialog gets only the dismiss callback; openPage, trackHandler and
            // onExampleClick go unused on this path.
            TryExampleDialogFragment tryDialog = new TryExampleDialogFragment();
            tryDialog.setDismissCallback(onDismiss);
            fragment = tryDialog;
        } else {
            // Try example dialog has been shown
            if (kevaRepo.keva.getBoolean("submit_try_example_dialog_shown", false)) {
                return null;
            }

            switch (openPage) {
                case HOME_PAGE:
                    // SubmitMainActivity.finish sets this to true only when the page closes
                    // outside the crop step while submit_use_count is 1, for example a first visit
                    // left before cropping. Otherwise guideDialog stays null and null is returned.
                    if (kevaRepo.keva.getBoolean("first_submit_not_finish", false)) {
                        guideDialog = new GuideExampleDialogFragment();
                        guideDialog.configure(openPage, trackHandler, onExampleClick);
                        guideDialog.setDismissCallback(onDismiss);
                    }
                    break;
                case NO_RESULT_PAGE:
                    // A no-result page gets the guide dialog with no extra flag check.
                    guideDialog = new GuideExampleDialogFragment();
                    guideDialog.configure(openPage, trackHandler, onExampleClick);
                    guideDialog.setDismissCallback(onDismiss);
                    break;
                default:
                    // Any other page value throws instead of returning a dialog.
                    throw new NoWhenBranchMatchedException();
            }
            fragment = guideDialog;
        }

        return fragment;
    }
}
