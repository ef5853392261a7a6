/*
 * Decides whether a banner page's visibility change counts as an impression and, when it does,
 * posts a BannerShowTask to the main handler, which reports banner_show later. Each page view owns
 * its refs, so lastIndex equals index from the second call on.
 */
package com.fenrozo.business.home.view;

import app.base.BaseApplication;
import app.exposure.VisibilityCallback;
import tracking.page.TrackHandler;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ImpressionCallback implements VisibilityCallback {
    public final BannerViewCreator creator;
    public final Ref.IntRef lastIndex;
    public final int index;
    public final Ref.LongRef lastTime;

    public ImpressionCallback(BannerViewCreator bannerViewCreator, Ref.IntRef intRef, int index, Ref.LongRef longRef) {
        this.creator = bannerViewCreator;
        this.lastIndex = intRef;
        this.index = index;
        this.lastTime = longRef;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        List list;
        long currentTimeMillis = System.currentTimeMillis();
        List list2 = this.creator.materials;
        // Skip a repeated impression of the first page within one second.
        if (!(list2.size() > 1 && this.lastIndex.element == this.index && this.index == 0 && currentTimeMillis - this.lastTime.element < 1000)) {
            list = list2;
        } else {
            list = null;
        }
        if (list != null) {
            TrackHandler trackHandler = this.creator.card.trackHandler;
            if (trackHandler != null) {
                BaseApplication.Companion.getMainHandler().post(new BannerShowTask(trackHandler, this));
            }
        }
        // Updated even for skipped calls, so each change restarts the one-second window.
        this.lastIndex.element = this.index;
        this.lastTime.element = currentTimeMillis;
    }
}
