/*
 * Forwards captured play statistics to the presenter's report listener, reading the listener and
 * the video id when run rather than at construction.
 */
package app.video.presenter;

import app.video.listener.VideoPlayReportListener;
import tracking.page.EventParams;

public final class VideoEventNotifyTask implements Runnable {
    public final VideoPlayPresenter presenter;
    public final long duration;
    public final Long position;
    public final int count;
    public final EventParams params;

    @Override // java.lang.Runnable
    public final void run() {
        VideoPlayReportListener listener = this.presenter.listener;
        // The listener is null once VideoPlayPresenter.release has run, so a task that runs after
        // release reports nothing.
        if (listener != null) {
            listener.reportPlayStats(this.presenter.videoId, duration, position, count, params);
        }
    }

    public VideoEventNotifyTask(long duration, Long position, int count, EventParams eventParams, VideoPlayPresenter videoPlayPresenter) {
        this.duration = duration;
        this.position = position;
        this.count = count;
        this.params = eventParams;
        this.presenter = videoPlayPresenter;
    }
}
