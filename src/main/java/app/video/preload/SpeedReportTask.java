/*
 * Converts one data loader notification into a network speed sample, stores it in
 * VideoPreloadDataLoader.lastNetworkSpeed and reports it to NetworkSpeedRecorder.
 */
package app.video.preload;

import com.bytedance.common.utility.Logger;

import app.media.player.net.speed.NetworkSpeedRecorder;

public final class SpeedReportTask implements Runnable {
    public final int what;
    public final long downloadBytes;
    public final long costTime;

    public final void run() {
        // Only notifications with what equal to 2 and a positive byte count and time are used; all
        // others are ignored, which also keeps the division away from zero.
        if (this.what == 2 && this.downloadBytes > 0L && this.costTime > 0L) {
            // Divides bits by costTime/1000. For example, 1,000,000 bytes over 2000 gives
            // 8,000,000 / 2.0 = 4,000,000.
            double seppdInBps = (double)8 * (double)this.downloadBytes / ((double)this.costTime / 1000.0);
            VideoPreloadDataLoader.lastNetworkSpeed = seppdInBps;
            Logger.d("LegendVideoDataLoader", "report network speed seppdInBps = " + seppdInBps + " downloadBytes = " + this.downloadBytes + ", costTime = " + this.costTime);
            NetworkSpeedRecorder recorder = NetworkSpeedRecorder.getInstance();
            recorder.report(seppdInBps, (double)this.downloadBytes, this.costTime);
        }

    }

    public SpeedReportTask(int what, long downloadBytes, long costTime) {
        this.what = what;
        this.downloadBytes = downloadBytes;
        this.costTime = costTime;
    }
}
