package app.main.feature.solution.detail.video;

import com.bytedance.common.utility.Logger;

/**
 * Run on the background executor when a video player is released: notes the release in the app
 * log, off the player thread.
 */
public final class VideoRecordTask implements Runnable {
    public static final VideoRecordTask INSTANCE = new VideoRecordTask();

    private VideoRecordTask() {
    }

    @Override
    public void run() {
        Logger.d("VideoRecordTask", "video released");
    }
}
