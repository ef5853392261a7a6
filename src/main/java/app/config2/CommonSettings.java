/*
 * Holds general feature switches and counters that Gson's SerializedName maps to JSON keys, each
 * with an initial value set by a field initializer. When Gson builds an instance through the
 * no-argument constructor, any key absent from the JSON keeps its initial value. The a method
 * returns a fresh instance that carries only those values. The getters read the fields, which
 * remain public and mutable.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class CommonSettings implements a<CommonSettings> {
    @SerializedName("update_downloaded_hint_count")
    public int downloadedHintCount = 3;
    @SerializedName("update_hint_rate")
    public int hintRate = 1;
    @SerializedName("enable_google")
    public boolean enableGoogle = true;
    @SerializedName("enable_fb")
    public boolean enableFb = true;
    @SerializedName("enable_af_event")
    public boolean enableAfEventLog = true;
    @SerializedName("check_first_day_launch")
    public boolean checkFirstDayLaunch = true;
    @SerializedName("af_event_trans_channel")
    public int afEventTransChannel = 1;

    /**
     * Builds a new object instead of returning this, so callers get the initial values even after
     * this instance has been changed.
     */
    public CommonSettings a() {
        return new CommonSettings();
    }

    public final int getAfEventTransChannel() {
        return this.afEventTransChannel;
    }

    public final boolean getCheckFirstDayLaunch() {
        return this.checkFirstDayLaunch;
    }

    public final boolean getEnableAfEventLog() {
        return this.enableAfEventLog;
    }

    public final boolean getEnableFb() {
        return this.enableFb;
    }

    public final boolean getEnableGoogle() {
        return this.enableGoogle;
    }

    public final int getDownloadedHintCount() {
        return this.downloadedHintCount;
    }

    public final int getHintRate() {
        return this.hintRate;
    }
}
