/*
 * Stand-in for the maker's video player SDK: the network speed recorder (the code also names it under
 * media.netspeed and player.stats.speed). It keeps the speed of the recent downloads the app reports.
 */
package app.media.player.net.speed;

/** Averages the download speeds reported by the data loader over the last samples. */
public final class NetworkSpeedRecorder {
    private static final int MAX_SAMPLES = 10;
    private static final NetworkSpeedRecorder INSTANCE = new NetworkSpeedRecorder();

    private final double[] samples = new double[MAX_SAMPLES];
    private int count;
    private int next;

    public static NetworkSpeedRecorder getInstance() {
        return INSTANCE;
    }

    /** Records one download: its speed in bit/s, its size in bytes and how long it took in ms. */
    public synchronized void report(double speedBps, double bytes, long costTimeMs) {
        if (speedBps <= 0) {
            return;
        }
        samples[next] = speedBps;
        next = (next + 1) % MAX_SAMPLES;
        if (count < MAX_SAMPLES) {
            count++;
        }
    }

    /** The average speed of the recent downloads in bit/s, 0 before any. */
    public synchronized int getSpeed() {
        if (count == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += samples[i];
        }
        return (int) (sum / count);
    }
}
