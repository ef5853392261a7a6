/*
 * Runs one-time guides on the submit preview. On resume it shows the capture guide popup once,
 * keyed by "submit_capture_guide_shown"; once that flag is set, it shows a try-example tip in
 * QUESTION mode. onModeChanged hides the tips and drops delayed ones on a switch to AI_SOLVE, then
 * shows a one-time orientation dialog; a switch to QUESTION shows the tip at once or after five
 * seconds. Opening either guide pauses the orientation tracker, and onStop cancels queued tip
 * runnables, dismisses the held popup and resumes the tracker. All flags live in the "default_sp"
 * store, which ShownChecker also reads.
 */
package com.fenrozo.business.submit.guide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.homework.solve.R;

import app.base.page.CallbackDialogFragment;
import app.common.result.ExecutorHub;
import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.animation.SolveMode;
import app.solve.tip.OrientationTracker;
import app.solve.tip.SubmitTabController;
import app.solve.dialog.OrientationDialog;
import app.solve.dialog.PreviewGuideDismissAction;
import app.solve.dialog.PreviewGuideShowAction;
import app.solve.dialog2.ContentPopupDialog;
import app.solve.dialog2.GuideCardView;
import app.solve.dialog2.GuideDialogBase;
import app.homework.cropload.TryExampleTip;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;
import app.view.effect.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubmitPreviewGuideManager implements LifecycleObserver {
    public static final ShownChecker SHOWN_CHECKER = new ShownChecker(null);

    public final TryExampleTip hintOverlay;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final SubmitTabController cameraHelper;
    public final TrackHandler logger;
    public final KevaRepo prefs;
    /**
     * Runnables posted with a delay for the tip, kept so that onStop and a switch to AI_SOLVE can
     * cancel them.
     */
    public List<Runnable> pendingTasks;
    /**
     * The most recent guide dialog this manager showed; onStop dismisses it and clears the field.
     */
    public CallbackDialogFragment guidePopup;
    public final OrientationTracker sensorHelper;

    public static final class ShownChecker {
        public ShownChecker(DefaultConstructorMarker defaultCtorMarker) {
        }

        public final boolean isAnyGuideNeeded(Context context) {
            boolean needed = false;
            KevaRepo repo = KevaRepoManager.INSTANCE.openRepo(context, "default_sp");
            // Returns false only when all four flags are stored as true; any unset flag means a
            // guide is still needed. Example: capture and AI-solve guides shown but the tutor tab
            // tip not shown gives true.
            if (repo.keva.getBoolean("submit_capture_guide_shown", false)
                    && repo.keva.getBoolean("submit_ai_solve_guide_shown", false)
                    && repo.keva.getBoolean("tutor_tab_tip_shown", false)) {
                if (repo.keva.getBoolean("tutor_tab_guide_shown", false)) {
                    return needed;
                }
            }
            needed = true;
            return needed;
        }
    }

    public SubmitPreviewGuideManager(Context context, FragmentManager fragmentManager, OrientationTracker orientationTracker, SubmitTabController cameraTabController, TrackHandler logger, TryExampleTip animatedImage) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.sensorHelper = orientationTracker;
        this.cameraHelper = cameraTabController;
        this.logger = logger;
        this.hintOverlay = animatedImage;
        this.prefs = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp");
        this.pendingTasks = new ArrayList<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (!this.prefs.keva.getBoolean("submit_capture_guide_shown", false)) {
            OrientationTracker tracker = this.sensorHelper;
            // Only a tracker that was asked to enable is paused and disabled; onStop calls
            // resume(true) when a popup is held.
            if (tracker.enableRequested) {
                tracker.paused = true;
                tracker.disable();
            }
            // A dialog cannot be committed after state is saved, so in that case the show is
            // skipped.
            if (!this.fragmentManager.isStateSaved()) {
                GuideDialogBase dialog = new ContentPopupDialog();
                dialog.setContentView(new GuideCardView(R.string.a3l, R.string.a3j, R.drawable.ux, R.string.a3i, R.drawable.uw, Integer.valueOf(R.string.a3f), Integer.valueOf(R.drawable.v0), this.context, null, 0, 768));
                // Fixed rotation 0, while the AI-solve guide takes its orientation from the
                // tracker.
                dialog.setRotation(0);
                dialog.setDismissCallback(new PreviewGuideShowAction(this));
                this.guidePopup = dialog;
                CallbackDialogFragment popup = this.guidePopup;
                if (popup != null) {
                    popup.show(this.fragmentManager, "");
                }
                EventReporter.report(this.logger, TrackEvent.create("photo_handwritting_tip_popup"));
            }
            // Set even when the dialog was skipped, so the capture guide is attempted only once.
            this.prefs.keva.storeBoolean("submit_capture_guide_shown", true);
            return;
        }
        // Reached only after the capture flag is set, so the tip never appears on the same resume
        // that showed the capture guide.
        if (this.hintOverlay.shouldShowTryHint() && this.cameraHelper.currentMode == SolveMode.QUESTION) {
            this.hintOverlay.showTip();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (this.pendingTasks != null) {
            for (Runnable runnable : this.pendingTasks) {
                BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
            }
        }
        CallbackDialogFragment dialog = this.guidePopup;
        if (dialog != null) {
            // Dismissed only while still attached to a fragment manager, but the tracker resumes
            // whenever a popup was held.
            if (dialog.getFragmentManager() != null) {
                dialog.dismissAllowingStateLoss();
            }
            this.sensorHelper.resume(true);
        }
        this.guidePopup = null;
    }

    public final void onModeChanged(SolveMode solveMode) {
        if (solveMode == SolveMode.AI_SOLVE) {
            TryExampleTip tip = this.hintOverlay;
            // All three tip views are hidden, and pending delayed tips
            // are dropped, before the AI-solve guide can appear.
            ViewUtils.setVisibility(tip.verticalTip, View.GONE);
            ViewUtils.setVisibility(tip.leftHorizoTip, View.GONE);
            ViewUtils.setVisibility(tip.rightHorizoTip, View.GONE);
            List<Runnable> pendingTasks = this.pendingTasks;
            if (pendingTasks != null) {
                for (Runnable removeCallbacks : pendingTasks) {
                    BaseApplication.Companion.getMainHandler().removeCallbacks(removeCallbacks);
                }
            }
            // One-time AI-solve guide, run after the tips are cleared above.
            if (!this.prefs.keva.getBoolean("submit_ai_solve_guide_shown", false)) {
                OrientationTracker tracker = this.sensorHelper;
                if (tracker.enableRequested) {
                    tracker.paused = true;
                    tracker.disable();
                }
                if (!this.fragmentManager.isStateSaved()) {
                    OrientationDialog dialog = new OrientationDialog();
                    // The dialog receives the tracker's current orientation value and a dismiss
                    // action bound to this manager.
                    dialog.configure(this.sensorHelper.orientation, new PreviewGuideDismissAction(this));
                    this.guidePopup = dialog;
                    CallbackDialogFragment popup = this.guidePopup;
                    if (popup != null) {
                        popup.show(this.fragmentManager, "");
                    }
                    EventReporter.report(this.logger, TrackEvent.create("as_new_demo_popup"));
                }
                // Like the capture flag, stored even when the dialog could not be shown.
                this.prefs.keva.storeBoolean("submit_ai_solve_guide_shown", true);
            }
        } else if (solveMode == SolveMode.QUESTION && this.hintOverlay.shouldShowTryHint()) {
            TryExampleTip animatedImage = this.hintOverlay;
            // With hintPending, the tip waits 5000 ms and the runnable is recorded so it can be
            // cancelled; otherwise the tip shows at once.
            if (animatedImage.hintPending) {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        SubmitPreviewGuideManager.this.hintOverlay.showTip();
                    }
                };
                this.pendingTasks.add(runnable);
                ExecutorHub.INSTANCE.getMainHandler().postDelayed(runnable, 5000L);
                return;
            }
            animatedImage.showTip();
        }
    }
}
