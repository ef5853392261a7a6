/*
 * Holds offline-package settings that Gson fills by their @SerializedName keys. Keys missing from
 * the JSON keep the initialised values, because the object is built through the no-argument
 * constructor.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import f.b.w.a.b.g.i.a;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Gecko离线包配置
 */
public final class GeckoSettings implements a<GeckoSettings> {

    // 离线包分组
    @SerializedName("gecko_group")
    public String group = "hybrid";

    // 离线包channel
    @SerializedName("gecko_channels")
    public List<String> channels = CollectionsKt.listOf(new String[]{});

    // 离线包链接patterns
    @SerializedName("gecko_patterns")
    public List<String> patterns = CollectionsKt.listOf(new String[]{});

    @SerializedName("")
    public String url = "https://www.service.example";

    @SerializedName("offline_enable")
    public boolean offlineEnable = true;

    /**
     * Returns a new instance on each call, so callers get defaults that no earlier parse or
     * mutation has changed.
     */
    @Override
    public GeckoSettings a() {
        return new GeckoSettings();
    }

    // <editor-fold defaultstate="collapsed" desc="Getter">

    public final String getGroup() {
        return group;
    }

    public final List<String> getPatterns() {
        return patterns;
    }

    public final boolean isOfflineEnable() {
        return offlineEnable;
    }

    public final String getUrl() {
        return url;
    }

    // </editor-fold>
}
