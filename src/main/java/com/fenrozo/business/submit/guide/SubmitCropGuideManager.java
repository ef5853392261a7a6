/*
 * Shows a one-time crop guide popup over the crop-confirm fragment and records in the "default_sp"
 * store that it was shown. showIfNeeded acts only for the QUESTION and AI_SOLVE page types: it
 * hides the fragment's crop hint, builds a ContentPopupDialog rotated to the guide direction,
 * keeps it in guidePopup and reports an event. As a lifecycle observer, onStop dismisses a popup
 * that is still held, briefly shows the crop hint again and drops the reference. ShownChecker lets
 * callers test the same flag without building a manager.
 */
package com.fenrozo.business.submit.guide;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.homework.solve.R;

import app.base.page.CallbackDialogFragment;
import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.animation.SolveMode;
import app.solve.tip.TabDirection;
import app.dialog.CropConfirmFragment;
import app.solve.dialog.CropGuideDismissAction;
import app.solve.dialog2.ContentPopupDialog;
import app.solve.dialog2.GuideCardView;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubmitCropGuideManager implements LifecycleObserver {
    public static final ShownChecker SHOWN_CHECKER = new ShownChecker(null);
    public final CropConfirmFragment activity;
    public ContentPopupDialog guidePopup;
    public final KevaRepo prefs;
    public final Context context;
    public final SolveMode pageType;
    public final TabDirection guideTarget;

    public static final class ShownChecker {
        /**
         * The marker argument is not used; the constructor body is empty.
         */
        public ShownChecker(DefaultConstructorMarker defaultCtorMarker) {
        }

        public final boolean isGuideNeeded(Context context) {
            // True until the "submit_crop_guide_shown" flag is stored, the same key showIfNeeded
            // writes.
            return !KevaRepoManager.INSTANCE.openRepo(context, "default_sp").keva.getBoolean("submit_crop_guide_shown", false);
        }
    }

    public SubmitCropGuideManager(Context context, CropConfirmFragment fragment, TabDirection direction, SolveMode solveMode, boolean flag) {
        this.context = context;
        this.activity = fragment;
        this.guideTarget = direction;
        this.pageType = solveMode;
        // The store is opened from the application instance, not from the context passed in.
        this.prefs = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        // Non-null only between a show in showIfNeeded and the next onStop.
        DialogFragment dialog = this.guidePopup;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            // Brings back the crop hint that showIfNeeded hid when it opened the popup.
            this.activity.showCropHintBriefly();
        }
        // Cleared in every case, so a later stop does not try to dismiss the same dialog again.
        this.guidePopup = null;
    }

    public final void showIfNeeded() {
        switch (this.pageType) {
            case QUESTION:
            case AI_SOLVE:
                if (!this.prefs.keva.getBoolean("submit_crop_guide_shown", false)) {
                    this.activity.hideCropHint();
                    FragmentManager fm = this.activity.getFragmentManager();
                    // Showing a dialog fragment commits a transaction, which fails once state is
                    // saved, so no dialog is shown without a manager or after state is saved.
                    if (fm != null && !fm.isStateSaved()) {
                        ContentPopupDialog dialog = new ContentPopupDialog();
                        dialog.setContentView(new GuideCardView(R.string.a3h, R.string.a3k, R.drawable.uy, R.string.a3g, R.drawable.v0, null, null, this.context, null, 0, 864));
                        dialog.setRotation(this.guideTarget.degrees);
                        // The dismiss action receives this manager.
                        dialog.setDismissCallback(new CropGuideDismissAction(this));
                        this.guidePopup = dialog;
                        CallbackDialogFragment callbackDialogFragment = this.guidePopup;
                        if (callbackDialogFragment != null) {
                            callbackDialogFragment.show(this.activity.requireFragmentManager(), "");
                        }
                        EventReporter.report(this.activity, TrackEvent.create("photo_multiple_tip_popup"));
                    }
                    // Stored whether or not the dialog was actually shown, so a skipped attempt is
                    // not retried on a later call.
                    this.prefs.keva.storeBoolean("submit_crop_guide_shown", true);
                    return;
                }
                break;
            default:
                break;
        }
    }
}
