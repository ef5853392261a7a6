/*
 * Stand-in for the maker's verification (captcha) SDK configuration, under the short name the code uses (f.b.g.c).
 */
package f.b.g;

import android.content.Context;

/** Verification SDK configuration, built with c.b. */
public final class c {
    public final c_2 region;
    public final String appId;
    public final String language;
    public final String appName;
    public final String channel;
    public final String appVersion;
    public final d eventListener;
    public final Context context;

    public c(b builder, Object unused) {
        this.region = builder.a;
        this.appId = builder.b;
        this.language = builder.c_3;
        this.appName = builder.d;
        this.channel = builder.e;
        this.appVersion = builder.g;
        this.eventListener = builder.n;
        this.context = builder.h;
    }

    /** The service region. */
    public enum c_2 {
        REGION_SINGAPOER
    }

    /** Builder: a region, b app id, c_3 language, d app name, e channel, g app version, n event listener, h context. */
    public static final class b {
        public c_2 a;
        public String b;
        public String c_3;
        public String d;
        public String e;
        public String g;
        public d n;
        public Context h;
    }
}
