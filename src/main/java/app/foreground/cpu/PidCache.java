package app.foreground.cpu;

import app.cpu.config.CpuConfig;
import app.sampler.api.MonitorConfig;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Per-process and per-thread CPU readings kept between samples, so the next sample can report
 * the difference. The caches are made when uploading is first enabled.
 */
public class PidCache {
    public final MonitorConfig cpuSource;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public volatile CpuConfig config;
    /** Process name to its last CPU time in ms. */
    public Map<String, Long> processCache;
    /** Thread id to its last CPU time in ms. */
    public Map<String, Long> threadCache;
    /** Stat file path to its last raw line. */
    public Map<String, String> statCache;

    public PidCache(MonitorConfig cpuSource) {
        this.cpuSource = cpuSource;
    }
}
