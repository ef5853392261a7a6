package app.sampler.impl;

import app.sampler.api.MonitorConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The CPU sample source of this process; {@link #start()} marks it as in use (once).
 */
public final class MonitorConfigImpl implements MonitorConfig {
    public final AtomicBoolean started = new AtomicBoolean(false);

    public void start() {
        started.set(true);
    }
}
