package app.sdk.monitor.config;

/**
 * The performance monitor's start-up settings: batch size, retries, request timeout, whether
 * crashes are caught, flush interval and largest log file. Made through {@link #create()}.
 */
public final class MonitorConfigFactory {
    public final int batchSize;
    public final int maxRetry;
    public final long timeoutMs;
    public final boolean enableCrash;
    public final long flushIntervalMs;
    public final long maxFileSize;

    private MonitorConfigFactory(Builder builder) {
        this.batchSize = builder.batchSize;
        this.maxRetry = builder.maxRetry;
        this.timeoutMs = builder.timeoutMs;
        this.enableCrash = builder.enableCrash;
        this.flushIntervalMs = builder.flushIntervalMs;
        this.maxFileSize = builder.maxFileSize;
    }

    public static Builder create() {
        return new Builder();
    }

    /** Collects the settings; {@link #build()} fixes them. */
    public static final class Builder {
        public int batchSize;
        public int maxRetry;
        public long timeoutMs;
        public boolean enableCrash;
        public long flushIntervalMs;
        public long maxFileSize;

        public MonitorConfigFactory build() {
            return new MonitorConfigFactory(this);
        }
    }
}
