/*
 * Handles the result of RatingManager.checkRating: only result code 100 leads to the rating
 * prompt, shown for the stored context and tagged with the learning event's name; every other code
 * is ignored.
 */
package com.fenrozo.business.rating;

import android.content.Context;

import app.tracking.event.LearningEvent;

import feedback.core.RatingManager;
import feedback.dialog.ResultCallback;

public final class RateUsCallback implements ResultCallback {
    public final Context context;
    public final LearningEvent event;

    @Override
    public final void onResult(int i, String str) {
        if (i == 100) {
            RatingManager.getInstance().showRating(context, event.name());
        }
    }

    public RateUsCallback(Context context, LearningEvent learningEvent) {
        this.context = context;
        this.event = learningEvent;
    }
}
