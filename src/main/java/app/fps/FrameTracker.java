/*
 * A Choreographer frame callback that feeds an FpsMonitor: it stamps the first frame, counts
 * frames, and re-posts itself only while the monitor is running.
 */
package app.fps;

import android.view.Choreographer;

    public class FrameTracker implements Choreographer.FrameCallback {
        public final FpsMonitor monitor;

        public FrameTracker(FpsMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (this.monitor.firstFrameNanos == -1) {
                this.monitor.firstFrameNanos = frameTimeNanos;
            }

            // 纳秒转毫秒
            if (monitor.frameListener != null) {
                monitor.frameListener.onFrame(frameTimeNanos / 1000000);
            }

            ++monitor.frameCount;
            if (monitor.isRunning) {
                Choreographer.getInstance().postFrameCallback(this);
            }

            // This must run before lastFrameNanos is overwritten, because the previous frame's
            // time is the start of the interval.
            this.monitor.recordFrameInterval(this.monitor.lastFrameNanos, frameTimeNanos);
            this.monitor.lastFrameNanos = frameTimeNanos;
        }
    }
