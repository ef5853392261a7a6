package app.web.monitor.config;

/**
 * Instances are created only from a ConfigBuilder, through the private constructor.
 */
public class MonitorConfig {
    public String appVersion;
    public String channel;
    public String deviceId;
    public int sampleRate;

    private MonitorConfig(ConfigBuilder builder) {
        String appId = builder.appId;
        String appName = builder.appName;
        this.appVersion = builder.appVersion;
        this.channel = builder.channel;
        this.deviceId = builder.deviceId;
        int logLevel = builder.logLevel;
        this.sampleRate = builder.sampleRate;
    }

    /**
     * Plain field holder. Set its fields directly before building a MonitorConfig.
     */
    public static final class ConfigBuilder {
        public String appId;
        public String appName;
        public String appVersion;
        public String channel;
        public String deviceId;
        public int logLevel;
        public int sampleRate;
    }
}
