/*
 * Stand-in for the push SDK's configuration (lib.sdk.push.Configuration) and its builder. Push delivery is not available
 * here; the configuration only carries the values it is given.
 */
package lib.sdk.push;

import android.app.Application;

import lib.sdk.push.api.ExtraConfig;
import lib.sdk.push.api.ReportStrategy;
import lib.sdk.push.network.NetworkRequester;
import lib.sdk.push.provider.extra.PushExtraConfig;

/** The push SDK's settings, built from a {@link Builder}. */
public final class Configuration {
    public final Application application;
    public final AppInfo appInfo;
    public final boolean debuggable;
    public final String processName;
    public final Object observer;
    public final Object extensions;
    public final Object eventCallback;
    public final NetworkRequester networkRequester;
    public final String host;
    public final Object logSender;
    public final Object clickListener;
    public final ReportStrategy reportStrategy;
    public final String baseUrl;
    public final boolean limitAlive;
    public final ExtraConfig extraConfig;
    public final PushExtraConfig pushExtraConfig;
    public final Builder builder;
    public final boolean logEnabled;

    public Configuration(Application application, AppInfo appInfo, boolean debuggable, String processName,
                         Object observer, Object extensions, Object eventCallback, NetworkRequester networkRequester,
                         String host, Object unused1, Object unused2, Object logSender, Object unused3,
                         Object clickListener, Object unused4, ReportStrategy reportStrategy, String baseUrl,
                         boolean limitAlive, ExtraConfig extraConfig, PushExtraConfig pushExtraConfig,
                         Builder builder, Object unused5) {
        this.application = application;
        this.appInfo = appInfo;
        this.debuggable = debuggable;
        this.processName = processName;
        this.observer = observer;
        this.extensions = extensions;
        this.eventCallback = eventCallback;
        this.networkRequester = networkRequester;
        this.host = host;
        this.logSender = logSender;
        this.clickListener = clickListener;
        this.reportStrategy = reportStrategy;
        this.baseUrl = baseUrl;
        this.limitAlive = limitAlive;
        this.extraConfig = extraConfig;
        this.pushExtraConfig = pushExtraConfig;
        this.builder = builder;
        this.logEnabled = debuggable;
    }

    /** Collects the settings; reportError records a setting that is missing or wrong. */
    public static final class Builder {
        public final Application application;
        public AppInfo appInfo;
        public final String host;
        public boolean debuggable;
        public boolean autoInit;
        public String processName;
        public Object clickListener;
        public Object eventCallback;
        public Object observer;
        public Object extensions;
        public Object logSender;
        public Object messageStorage;
        public ReportStrategy reportStrategy;
        public ExtraConfig extraConfig;
        public PushExtraConfig pushExtraConfig;
        public String baseUrl;
        public boolean limitAlive;
        public final java.util.List<String> errors = new java.util.ArrayList<>();

        public Builder(Application application, AppInfo appInfo, String host) {
            this.application = application;
            this.appInfo = appInfo;
            this.host = host;
        }

        public void reportError(String message) {
            errors.add(message);
            android.util.Log.e("PushSdk", message);
        }
    }
}
