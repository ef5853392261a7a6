/*
 * Reports one banner impression. ImpressionCallback posts an instance to the main handler, and run
 * builds a banner_show event from the callback's page index and the matching material, then sends
 * it through the card's track handler.
 */
package com.fenrozo.business.home.view;

import app.config.store.ConfigReader;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import kotlin.collections.CollectionsKt;

public final class BannerShowTask implements Runnable {
    public final TrackHandler trackHandler;
    public final ImpressionCallback callback;

    public BannerShowTask(TrackHandler trackHandler, ImpressionCallback impressionCallback) {
        this.trackHandler = trackHandler;
        this.callback = impressionCallback;
    }

    @Override
    public final void run() {
        TrackEvent create = TrackEvent.create("banner_show");
        create.putInt("index", this.callback.index);
        // getOrNull returns null for an index outside the list, so an out-of-range page or a
        // material without a name reports an empty banner_id.
        ConfigReader orNull = (ConfigReader) CollectionsKt.getOrNull(this.callback.creator.materials, this.callback.index);
        String str;
        if (orNull == null || (str = orNull.name) == null) {
            str = "";
        }
        create.putString("banner_id", str);
        EventReporter.report(this.trackHandler, create);
    }
}
