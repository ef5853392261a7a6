/*
 * Stand-in for the settings SDK's configuration, under the renamed package the code uses
 * (app.sdk.settings.core.api.SettingsConfig).
 */
package app.sdk.settings.core.api;

import android.content.Context;
import android.content.SharedPreferences;

/** How the settings SDK fetches and keeps settings: context, fetcher, base URL, storage and device info. */
public class SettingsConfig {
    public final Context context;
    public final f.b.w.a.b.g.a fetcher;
    public final f.b.w.a.b.g.c urlSetter;
    public final f.b.w.a.b.g.h storeFactory;
    public final Object deviceInfo;

    private SettingsConfig(Builder builder) {
        this.context = builder.context;
        this.fetcher = builder.fetcher;
        this.urlSetter = builder.urlSetter;
        this.storeFactory = builder.storeFactory;
        this.deviceInfo = builder.deviceInfo;
    }

    /** Opens the SharedPreferences file the SDK keeps settings in. */
    public SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    /** Collects the values; build() fixes them. */
    public static class Builder {
        public Context context;
        public f.b.w.a.b.g.a fetcher;
        public f.b.w.a.b.g.c urlSetter;
        public f.b.w.a.b.g.h storeFactory;
        public Object deviceInfo;

        public SettingsConfig build() {
            return new SettingsConfig(this);
        }
    }
}
