package app.foreground.cpu;

import android.os.Process;
import android.os.SystemClock;

import com.bytedance.common.utility.Logger;

import app.cpu.config.CpuConfig;
import app.sampler.api.MonitorConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Samples this process's CPU use: SamplingTask calls collectSample once per interval (front or
 * back interval of the config), and each sample records the share of one core used since the
 * last one, keeping the process reading in the PidCache.
 */
public class CpuSampler {
    public static final String TAG = "APM-CPU";

    public final PidCache pidCache;
    public final MonitorConfig cpuSource;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public volatile CpuConfig config;
    public SamplingTask samplingTask;
    public volatile long intervalMillis;
    /** The monitor interval of the config, in ms, as of the last run. */
    public volatile long lastSample;
    public volatile long lastCollectTime;
    /** Set to skip the next collection once. */
    public volatile boolean skipOnce;
    /** Share of one core used between the last two samples; -1 before two samples exist. */
    public volatile double lastCpuRate = -1.0;

    private long lastCpuMs = -1L;
    private long lastUptimeMs;

    public CpuSampler(PidCache pidCache, MonitorConfig cpuSource) {
        this.pidCache = pidCache;
        this.cpuSource = cpuSource;
    }

    public synchronized void collectSample() {
        long cpuMs = readProcessCpuMs();
        long uptimeMs = SystemClock.uptimeMillis();
        if (cpuMs < 0) {
            return;
        }
        if (lastCpuMs >= 0 && uptimeMs > lastUptimeMs) {
            lastCpuRate = (cpuMs - lastCpuMs) / (double) (uptimeMs - lastUptimeMs);
            Logger.d(TAG, "cpu rate: " + lastCpuRate);
        }
        lastCpuMs = cpuMs;
        lastUptimeMs = uptimeMs;
        if (pidCache.processCache != null) {
            pidCache.processCache.put(String.valueOf(Process.myPid()), cpuMs);
        }
    }

    /** utime + stime of this process in ms (10 ms clock ticks), or -1 when unreadable. */
    private static long readProcessCpuMs() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return -1L;
            }
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * 10L;
        } catch (Throwable t) {
            return -1L;
        }
    }
}
