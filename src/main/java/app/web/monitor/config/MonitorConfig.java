/*
 * Copies app version, channel, device id, sample rate and update version code from a mutable
 * ConfigBuilder into a MonitorConfig. Only these five builder values are stored as fields.
 */
package app.web.monitor.config;

public class MonitorConfig {
    public String appVersion;
    public String channel;
    public String deviceId;
    public int sampleRate;
    public int updateVersionCode;

    private MonitorConfig(ConfigBuilder builder) {
        String appId = builder.appId;
        String appName = builder.appName;
        this.appVersion = builder.appVersion;
        this.channel = builder.channel;
        this.deviceId = builder.deviceId;
        int logLevel = builder.logLevel;
        this.sampleRate = builder.sampleRate;
        this.updateVersionCode = builder.updateVersionCode;
    }

    /**
     * Compiler-style access to the private constructor; the second argument is unused.
     */
    public MonitorConfig(ConfigBuilder builder, Object marker) {
        this(builder);
    }

    /**
     * A plain field holder with no build method: callers set its fields directly and pass it to
     * the public two-argument MonitorConfig constructor.
     */
    public static final class ConfigBuilder {
        public String appId;
        public String appName;
        public String appVersion;
        public String channel;
        public String deviceId;
        public int logLevel;
        public int sampleRate;
        public int updateVersionCode;
    }
}
