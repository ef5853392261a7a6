/*
 * Holds mutable CPU collection settings: front, back and monitor intervals plus an upload switch,
 * with a conversion to milliseconds and a text dump of all four fields.
 */
package app.cpu.config;

public class CpuConfig {
    public long mFrontCollectInterval = 120;
    public long mBackCollectInterval = 600;
    public long mMonitorInterval = 1200;

    public boolean mEnableUpload = false;

    /**
     * Treats mMonitorInterval as seconds and scales it by 1000, so the default 1200 gives
     * 1,200,000 milliseconds.
     */
    public long getMonitorIntervalMillis() {
        return mMonitorInterval * 1000;
    }

    @Override
    public String toString() {
        return "CpuConfig{" +
                "mFrontCollectInterval=" + mFrontCollectInterval +
                ", mBackCollectInterval=" + mBackCollectInterval +
                ", mMonitorInterval=" + mMonitorInterval +
                ", mEnableUpload=" + mEnableUpload +
                '}';
    }
}
