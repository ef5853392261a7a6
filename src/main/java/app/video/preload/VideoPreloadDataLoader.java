/*
 * Singleton that gates and queues video preload tasks on the engine and relays engine data loader
 * callbacks. Player callbacks for buffering updates, buffer end and completion set the static
 * enablePreload flag. preload reads that flag, checks the cache, then queues a
 * PreloaderVideoModelItem wrapped in a PreloadCallbackWrapper. Each DataLoaderListener method
 * either does nothing or forwards to the static dataLoaderListener when one is set, and onNotify
 * also schedules a SpeedReportTask on the main thread. The flag, the delegate and lastNetworkSpeed
 * are static, so every caller shares them.
 */
package app.video.preload;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;

import app.common.result.ExecutorHub;
import app.video.control.EmptyPlayerListener;
import com.outline.text.builder.LogBuilder;
import app.media.player.video.api.PlayerContext;
import app.media.player.video.api.impl.PlayerTask;
import app.media.player.video.entity.PlayEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class VideoPreloadDataLoader extends EmptyPlayerListener implements DataLoaderListener {

    /**
     * Optional delegate for forwarded data loader callbacks; while it is null, the forwarding
     * methods return null or do nothing.
     */
    public static DataLoaderListener dataLoaderListener;

    /**
     * Latest speed computed by SpeedReportTask; it stays null until the first notification that
     * qualifies.
     */
    public static Double lastNetworkSpeed;

    public static final VideoPreloadDataLoader INSTANCE;

    /**
     * Starts enabled. preload reads it; setEnablePreload and checkCacheAndEnable write it.
     */
    public static boolean enablePreload = true;

    /**
     * Posts PreloadEnableEvent only on an off-to-on transition, so repeated enables do not notify
     * again. Every disable, even a repeated one, cancels all pending engine preload tasks.
     */
    public final void setEnablePreload(boolean enable) {
        boolean old = enablePreload;
        enablePreload = enable;
        if (!old && enable) {
            EventBus.getDefault().post(new PreloadEnableEvent(enable));
        }
        LogBuilder.logWithBoolean(LogBuilder.create("enablePreload = "), enablePreload, "legend-preload");
        if (!enable) {
            TTVideoEngine.cancelAllPreloadTasks();
        }
    }

    @Override
    public void onBufferingUpdate(PlayerContext context, PlayEntity info, int value) {
        // Needs both the model and the resolution of the playing task, and the context is cast to
        // PlayerTask. Passing false makes the decision depend on the current video's cache.
        if (context != null && ((PlayerTask)context).getVideoModel() != null && ((PlayerTask)context).getResolution() != null) {
            VideoModel v = ((PlayerTask)context).getVideoModel();
            Resolution r = ((PlayerTask)context).getResolution();
            checkCacheAndEnable(v, r, false);
        }
    }

    @Override
    public void onVideoCompleted(PlayerContext context, PlayEntity info) {
        // Once a video finishes, preloading is turned back on unconditionally.
        this.setEnablePreload(true);
    }

    @Override
    public void onPause(PlayerContext context, PlayEntity info) {
    }

    @Override
    public void onVideoStatusException(PlayerContext context, PlayEntity info, int value) {
    }

    @Override
    public void onVideoReleased(PlayerContext context, PlayEntity info) {
    }

    @Override
    public void onBufferEnd(PlayerContext context, PlayEntity info) {
        // Passing true re-enables preloading without any cache check.
        if (context != null && ((PlayerTask)context).getVideoModel() != null && ((PlayerTask)context).getResolution() != null) {
            VideoModel v = ((PlayerTask)context).getVideoModel();
            Resolution r = ((PlayerTask)context).getResolution();
            checkCacheAndEnable(v, r, true);
        }

    }

    /**
     * With disableIfNotEnough true it only enables preloading. Otherwise preloading stays on only
     * if the current video is cached from offset zero through its whole media size; a missing
     * video info, missing cache info or partial cache disables it and cancels pending tasks.
     * Example: mMediaSize 5,000,000 with 3,000,000 cached disables; 5,000,000 cached enables.
     */
    public final void checkCacheAndEnable(VideoModel v, Resolution r, boolean disableIfNotEnough) {
        if (disableIfNotEnough) {
            this.setEnablePreload(true);
        } else {
            VideoInfo videoInfo = v.getVideoInfo(r, true);
            DataLoaderHelper.DataLoaderCacheInfo cacheInfo = null;
            if (videoInfo != null) {
                cacheInfo = TTVideoEngine.getCacheInfo(videoInfo.getValueStr(15));
            }

            if (cacheInfo != null) {
                Logger.d("legend-preload", "check current video cache mediaSize = " + cacheInfo.mMediaSize + " cached = " + cacheInfo.mCacheSizeFromZero);
                // the current video is fully cached, so preloading others does not compete with it
                if (cacheInfo.mCacheSizeFromZero >= cacheInfo.mMediaSize) {
                    // Does inline what setEnablePreload(true) does: the event is posted only if
                    // preloading was off, and no tasks are cancelled.
                    boolean old = enablePreload;
                    enablePreload = true;
                    if (!old) {
                        EventBus.getDefault().post(new PreloadEnableEvent(enablePreload));
                    }

                    LogBuilder.logWithBoolean(LogBuilder.create("enablePreload = "), enablePreload, "legend-preload");
                    return;
                }
            }

            this.setEnablePreload(false);
        }
    }

    public final void preload(VideoModel model, Resolution resolution, long preloadSize, int priority, WeakReference<IPreLoaderItemCallBackListener> reference) {
        // While preloading is off, the request is dropped and the listener gets no callback.
        if (!enablePreload) {
            Logger.d("legend-preload", "preload disable! drop!");
            return;
        }
        VideoInfo videoInfo = model.getVideoInfo(resolution, true);
        // The cache key comes from the video info for the requested resolution and is null when no
        // such info exists.
        String fileKey = videoInfo != null ? videoInfo.getValueStr(15) : null;
        DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfo(fileKey);
        // If enough is cached from offset zero, no task is queued and the listener directly gets a
        // made-up info with key 2, the key PreloadCallbackWrapper logs as success. Example:
        // preloadSize 800,000 with 1,000,000 cached skips.
        if (cacheInfo != null && cacheInfo.mCacheSizeFromZero >= preloadSize) {
            Logger.d("legend-preload", "cache enough, skip!  size = " + cacheInfo.mCacheSizeFromZero);
            PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(2);
            if (reference != null) {
                IPreLoaderItemCallBackListener listener = reference.get();
                if (listener != null) {
                    listener.preloadItemInfo(info);
                }
            }
            return;
        }
        PreloaderVideoModelItem item = new PreloaderVideoModelItem(model, resolution, preloadSize, null);
        // The wrapper forwards engine callbacks to the same weak listener and tags its log lines
        // with the cache key.
        item.setCallBackListener(new PreloadCallbackWrapper(model, resolution, preloadSize, reference, fileKey, priority));
        item.setPriorityLevel(priority);
        TTVideoEngine.addTask(item);
    }

    @Override
    public HashMap<String, String> getCustomHttpHeaders(String videoId) {
        return null;
    }

    @Override
    public String apiStringForFetchVideoModel(Map<String, String> params, String videoId, Resolution resolution) {
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        return dataLoaderListener != null ? dataLoaderListener.apiStringForFetchVideoModel(params, videoId, resolution) : null;
    }

    @Override
    public String authStringForFetchVideoModel(String videoId, Resolution resolution) {
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        return dataLoaderListener != null ? dataLoaderListener.authStringForFetchVideoModel(videoId, resolution) : null;
    }

    @Override
    public String getCheckSumInfo(String videoId) {
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        return dataLoaderListener != null ? dataLoaderListener.getCheckSumInfo(videoId) : null;
    }

    @Override
    public void onNotifyCDNLog(DataLoaderCDNLog cdnLog) {
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        if (dataLoaderListener != null) {
            dataLoaderListener.onNotifyCDNLog(cdnLog);
        }
    }

    @Override
    public void onNotifyCDNLog(JSONObject cdnLog) {
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        if (dataLoaderListener != null) {
            dataLoaderListener.onNotifyCDNLog(cdnLog);
        }
    }

    @Override
    public void onLogInfo(int what, String msg, JSONObject jsonObject) {
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        if (dataLoaderListener != null) {
            dataLoaderListener.onLogInfo(what, msg, jsonObject);
        }

    }


    @Override
    public void onNotify(int what, long code, long param, String info) {
        LogBuilder.logWithString(new StringBuilder().append("onNotify what:").append(what).append(", code:").append(code).append(", param:").append(param).append(", info:"), info, "LegendVideoDataLoader");
        // code and param become the byte count and time of SpeedReportTask, which acts only when
        // what is 2. It runs on the main thread, and the delegate still receives every
        // notification.
        ExecutorHub.INSTANCE.runOnMainThread((Runnable)(new SpeedReportTask(what, code, param)));
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        if (dataLoaderListener != null) {
            dataLoaderListener.onNotify(what, code, param, info);
        }

    }

    @Override
    public void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress) {
    }

    @Override
    public void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo taskProgressInfo) {

        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        if (dataLoaderListener != null) {
            dataLoaderListener.onTaskProgress(taskProgressInfo);
        }
    }

    @Override
    public void dataLoaderError(String error, int ret, com.ss.ttvideoengine.utils.Error something) {
        DataLoaderListener dataLoaderListener = VideoPreloadDataLoader.dataLoaderListener;
        if (dataLoaderListener != null) {
            dataLoaderListener.dataLoaderError(error, ret, something);
        }

    }

    @Override
    public void onLogInfoToMonitor(int i, String s, JSONObject jsonObject) {
    }

    @Override
    public boolean loadLibrary(String s) {
        return false;
    }

    static {
        // Created during class initialization, so INSTANCE is ready as soon as the class is
        // loaded.
        INSTANCE = new VideoPreloadDataLoader();
    }
}
