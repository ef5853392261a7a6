/*
 * Rating implementation that does nothing: init and both rating requests return at once, ignoring
 * their arguments and showing nothing.
 */
package com.fenrozo.commonbusiness.service.rating;

import android.content.Context;

import app.tracking.event.LearningEvent;
import tracking.page.TrackHandler;

public final class RatingServiceNoop implements IRatingService {

    @Override
    public void init() {

    }

    @Override
    public void rateUs(Context context, TrackHandler fromHandler, LearningEvent learningEvent) {
    }

    @Override
    public void rateUsAfterBackToPrevious(LearningEvent fromBookClickEvent) {
    }
}
