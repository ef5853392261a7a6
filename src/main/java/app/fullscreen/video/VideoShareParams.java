/*
 * Share parameters for a video: the source id and share type are kept here, while the title and
 * log params go to ShareParams.
 */
package app.fullscreen.video;

import app.share2.ShareParams;
import tracking.page.EventParams;

public final class VideoShareParams extends ShareParams {
    public final long sourceId;
    public final String shareType;

    public VideoShareParams(long sourceId, String shareType, String title, EventParams shareLogParams) {
        super(title, null, shareLogParams, null, null, 26);
        this.sourceId = sourceId;
        this.shareType = shareType;
    }
}
