package app.main.common.base.util;

import com.bytedance.common.utility.Logger;

/**
 * Run on the background executor when a video starts (true) or stops playing: notes it in the app
 * log, off the player thread.
 */
public final class VideoEventTask implements Runnable {
    public final boolean playing;

    public VideoEventTask(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void run() {
        Logger.d("VideoEventTask", playing ? "video play" : "video stop");
    }
}
