/*
 * Holds video player settings that Gson fills by their @SerializedName keys; any key missing from
 * the JSON keeps its initialised value. The a() method hands out a fresh default instance, and
 * every getter returns its field unchanged, so callers see the parsed numbers with no scaling or
 * range check applied here.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import f.b.w.a.b.g.i.a;

/**
 * 视频播放器相关的配置
 */
public final class VideoSettings implements a<VideoSettings> {

    @SerializedName("video_check_hijack_enable")
    public int checkHijackEnable = 1;

    @SerializedName("video_initial_loading_max_time")
    public int initialLoadingMaxTime = 15;

    @SerializedName("video_loading_max_time")
    public int loadingMaxTime = 45;

    @SerializedName("video_reaction_show_after")
    public int reactionShowAfter = 30;

    @SerializedName("video_main_dns_type")
    public int mainDnsType = 3;

    @SerializedName("video_main_dns_delay")
    public int mainDnsDelay = 1;

    /**
     * No initialiser, so this and backupDnsType default to false and 0 when the key is missing.
     */
    @SerializedName("video_enable_dash")
    public boolean dashEnable;

    @SerializedName("video_backup_dns_type")
    public int backupDnsType;

    /**
     * Evaluates in int arithmetic to 209715200, which is below the int limit of 2147483647; a
     * product larger than that limit would wrap without any error.
     */
    @SerializedName("video_dataloader_cache_size")
    public int dataloaderCacheSize = 200 * 1024 * 1024;

    @SerializedName("video_skip_find_stream_info")
    public int skipFindStreamInfo = 1;

    @SerializedName("video_index_cache")
    public int indexCache = 1;

    @SerializedName("video_default_resolution_str")
    public String defaultResolutionStr = "480";

    @SerializedName("video_preload_enable")
    public boolean preloadEnable = true;

    /**
     * The 2L makes the product long: 50 * 2L is 100, and times 1024 that gives 102400, twice
     * preloadDefaultSize.
     */
    @SerializedName("video_preload_max_size")
    public long preloadMaxSize = 50 * 2L * 1024;

    /**
     * Evaluates to 51200, half of preloadMaxSize.
     */
    @SerializedName("video_preload_default_size")
    public long preloadDefaultSize = 50 * 1024L;

    @SerializedName("video_preload_resolution")
    public String preloadResolution = "480";

    @SerializedName("video_hardDecode")
    public boolean hardDecode = true;

    @SerializedName("video_gesture_progress_max")
    public int gestureProgressMax = 120;

    /**
     * Returns a new instance built with the defaults above rather than this object.
     */
    @Override
    public VideoSettings a() {
        return new VideoSettings();
    }

    // <editor-fold defaultstate="collapsed" desc="Getter">

    public final int getBackupDnsType() {
        return backupDnsType;
    }

    public final int getDataloaderCacheSize() {
        return dataloaderCacheSize;
    }

    public final String getDefaultResolutionStr() {
        return defaultResolutionStr;
    }

    public final boolean isDashEnable() {
        return dashEnable;
    }

    public final int getCheckHijackEnable() {
        return checkHijackEnable;
    }

    public final int getIndexCache() {
        return indexCache;
    }

    public final int getGestureProgressMax() {
        return gestureProgressMax;
    }

    public final int getInitialLoadingMaxTime() {
        return initialLoadingMaxTime;
    }

    public final int getLoadingMaxTime() {
        return loadingMaxTime;
    }

    public final int getMainDnsDelay() {
        return mainDnsDelay;
    }

    public final int getMainDnsType() {
        return mainDnsType;
    }

    public final long getPreloadDefaultSize() {
        return preloadDefaultSize;
    }

    /** The preload size used when a video names none (the default size). */
    public final long getPreloadSize() {
        return preloadDefaultSize;
    }

    public final boolean isPreloadEnable() {
        return preloadEnable;
    }

    public final long getPreloadMaxSize() {
        return preloadMaxSize;
    }

    public final String getPreloadResolution() {
        return preloadResolution;
    }

    public final int getReactionShowAfter() {
        return reactionShowAfter;
    }

    public final int getSkipFindStreamInfo() {
        return skipFindStreamInfo;
    }

    public final boolean isHardDecode() {
        return hardDecode;
    }

    // </editor-fold>
}
