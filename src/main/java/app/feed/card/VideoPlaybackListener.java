/*
 * Relays each visibility change to the item's onVisibilityChanged callback, boxing the flag as a
 * Boolean.
 */
package app.feed.card;

import app.exposure.VisibilityCallback;

import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;

public final class VideoPlaybackListener implements VisibilityCallback {
    public final ObdaLiaViewItem $item;

    public VideoPlaybackListener(ObdaLiaViewItem obdaLiaViewItem) {
        this.$item = obdaLiaViewItem;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        this.$item.getOnVisibilityChanged().invoke(Boolean.valueOf(z));
    }
}
