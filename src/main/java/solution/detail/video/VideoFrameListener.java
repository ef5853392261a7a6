package solution.detail.video;

import app.common.result.ExecutorHub;
import app.media.player.video.api.PlayerContext;
import app.video.listener.VideoPlayReportListener;
import app.video.panel.VideoConfig;
import app.video.presenter.SaveVideoRecordTask;
import com.fenrozo.business.solution.detail.SolutionVideoDetailPresenter;
import com.media.play.core.state.VideoPlayer;
import tracking.page.EventParams;

/**
 * Play listener of a solution's video step. Stats and play events go on to the step view; a play
 * event of a playable step (one opened from a search) also saves the resume record, with the
 * step's content as its title, through SaveVideoRecordTask on the io executor.
 */
public final class VideoFrameListener implements VideoPlayReportListener {
    public final VideoConfig config;
    public final SolutionVideoDetailPresenter presenter;
    /** The frame file the step was opened with (null when it was opened without one). */
    public final String framePath;
    public final String content;
    public final boolean isPlayable;

    public VideoFrameListener(VideoConfig config, SolutionVideoDetailPresenter presenter, String framePath, String content, boolean isPlayable) {
        this.config = config;
        this.presenter = presenter;
        this.framePath = framePath;
        this.content = content;
        this.isPlayable = isPlayable;
    }

    @Override
    public void reportPlayEvent(String videoId, VideoPlayer player, PlayerContext playContext) {
        StepItemView view = (StepItemView) this.presenter.getView();
        if (view != null) {
            view.reportPlayEvent(videoId, player, playContext);
        }
        long duration = this.presenter.videoDuration;
        if (!this.isPlayable || duration <= 0) {
            return;
        }
        long position = player.getCurrentPosition();
        Long itemId = this.presenter.getItemId();
        // SaveVideoRecordTask keeps the record only while position / duration lies inside the
        // config's save range.
        ExecutorHub.INSTANCE.getIo().execute(new SaveVideoRecordTask((float) position / (float) duration, this.config, videoId, position,
                itemId != null ? itemId : 0L, this.content, duration, null));
    }

    @Override
    public void reportPlayStats(String videoId, long duration, Long position, int count, EventParams logParams) {
        StepItemView view = (StepItemView) this.presenter.getView();
        if (view != null) {
            view.reportPlayStats(videoId, duration, position, count, logParams);
        }
    }
}
