package app.ugc.me.emptyview;

import android.view.View;

import app.base.BaseApplication;
import app.router.SchemaRouter;

import f.g.y0.h.j;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class EmptyViewClickListener implements View.OnClickListener {
    public final TrackHandler trackHandler;

    public EmptyViewClickListener(TrackHandler trackHandler) {
        this.trackHandler = trackHandler;
    }

    @Override
    public final void onClick(View view) {
        SchemaRouter.buildRoute(BaseApplication.getContext(), "//home/home_main?tab=ugc").open();
        TrackEvent event = TrackEvent.create("answer_now_click");
        j.a(this.trackHandler, event);
    }
}
