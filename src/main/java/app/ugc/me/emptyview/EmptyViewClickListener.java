/*
 * Click handler that opens an in-app route through RouteBuilder, using the application instance as
 * context. It then reports an "answer_now_click" event against the TrackHandler it was given.
 * Navigation runs before the event is reported.
 */
package app.ugc.me.emptyview;

import android.view.View;

import app.base.BaseApplication;
import app.router.RouteBuilder;


import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

public final class EmptyViewClickListener implements View.OnClickListener {
    public final TrackHandler trackHandler;

    public EmptyViewClickListener(TrackHandler trackHandler) {
        this.trackHandler = trackHandler;
    }

    @Override
    public final void onClick(View view) {
        RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//home/home_main?tab=ugc").open();
        TrackEvent event = TrackEvent.create("answer_now_click");
        EventReporter.report(this.trackHandler, event);
    }
}
