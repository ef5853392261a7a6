/*
 * Runs one button action of the feedback dialog built in RatingServiceImpl.showFeedbackDialog,
 * chosen by index: 0 for the negative button, 1 for the positive and 2 for close. Each action logs
 * a feedback_popup_click event, passing the activity as track handler only if it implements
 * TrackHandler, then calls the dialog controller. The untyped fields are cast on invoke, so they
 * must hold a FragmentActivity, a RatingServiceImpl and a DialogController.
 */
package com.fenrozo.business.rating;

import androidx.fragment.app.FragmentActivity;

import feedback.dialog.DialogController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackHandler;

public final class RatingActionCallback extends Lambda implements Function0 {
    public final int index;
    public final Object activity;
    public final Object service;
    public final Object controller;

    @Override
    public final Object invoke() {
        int i = this.index;
        // Negative: click type 2, then onNegativeClick before onDismiss.
        if (i == 0) {
            RatingServiceImpl RatingService = (RatingServiceImpl) this.service;
            FragmentActivity activity = (FragmentActivity) this.activity;

            ((RatingServiceImpl) RatingService).logFeedbackClick((TrackHandler) (!(activity instanceof TrackHandler) ? null : activity), 2);
            ((DialogController) this.controller).onNegativeClick();
            ((DialogController) this.controller).onDismiss();
        } else if (i != 1) {
            if (i != 2) {
                // Throwing null raises a NullPointerException for any index outside 0 to 2.
                throw null;
            }
            // Close: click type 3, and the dialog is only dismissed.
            RatingServiceImpl RatingService = (RatingServiceImpl) this.service;
            FragmentActivity activity = (FragmentActivity) this.activity;
            ((RatingServiceImpl) RatingService).logFeedbackClick((TrackHandler) (!(activity instanceof TrackHandler) ? null : activity), 3);
            ((DialogController) this.controller).onDismiss();
        } else {
            // Positive: click type 1, then onPositiveClick before onDismiss.
            RatingServiceImpl RatingService = (RatingServiceImpl) this.service;
            FragmentActivity activity = (FragmentActivity) this.activity;
            ((RatingServiceImpl) RatingService).logFeedbackClick((TrackHandler) (!(activity instanceof TrackHandler) ? null : activity), 1);
            ((DialogController) this.controller).onPositiveClick();
            ((DialogController) this.controller).onDismiss();
        }

        return Unit.INSTANCE;
    }

    public RatingActionCallback(int index, Object activity, Object service, Object controller) {
        super(0);
        this.index = index;
        this.activity = activity;
        this.service = service;
        this.controller = controller;
    }
}
