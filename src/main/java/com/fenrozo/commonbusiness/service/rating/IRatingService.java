/*
 * Declares the rating entry points: a setup call and two ways to request a rating, each carrying a
 * LearningEvent.
 */
package com.fenrozo.commonbusiness.service.rating;

import android.content.Context;

import app.tracking.event.LearningEvent;
import tracking.page.TrackHandler;

public interface IRatingService {

    public void init();

    void rateUs(Context context, TrackHandler fromHandler,
                LearningEvent learningEvent);

    void rateUsAfterBackToPrevious(LearningEvent fromBookClickEvent);
}
