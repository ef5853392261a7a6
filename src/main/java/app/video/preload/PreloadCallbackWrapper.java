/*
 * Intercepts per-item preload callbacks from the video engine, turns the callback key into a short
 * log label, forwards the callback to a weakly held listener and logs the label with the tag
 * string it was given. VideoPreloadDataLoader.preload creates one per queued task and passes the
 * cache file key as that tag.
 */
package app.video.preload;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

import com.outline.text.builder.LogBuilder;

import java.lang.ref.WeakReference;

public final class  PreloadCallbackWrapper implements IPreLoaderItemCallBackListener {

    /**
     * The listener is held weakly; once it has been garbage collected, get() returns null and
     * forwarding is skipped.
     */
    public final WeakReference reference;

    public final String videoModelStr;

    public final void preloadItemInfo(PreLoaderItemCallBackInfo info) {
        String log = "";
        Integer key = info != null ? info.getKey() : null;
        // Keys 4, 2, 5, 3 and 1 get their own log texts. A null info, a null key or any other key
        // leaves the label empty, but the callback is still forwarded and logged.
        if (key == null || key != 4) {
            if (key != null && key == 2) {
                // For key 2 the label carries mCacheSizeFromZero from the progress info, or 0 when
                // that info is absent.
                DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo = info.preloadDataInfo;
                log = LogBuilder.joinLong("success preload ", preloadDataInfo != null ? preloadDataInfo.mCacheSizeFromZero : 0L);
            } else if (key != null && key == 5) {
                log = "cancel";
            } else if (key != null && key == 3) {
                log = "fail";
            } else if (key != null && key == 1) {
                log = "using urlinfos";
            }
        } else {
            log = "fetch end videomodel";
        }

        WeakReference listenerRef = this.reference;
        if (listenerRef != null) {
            IPreLoaderItemCallBackListener callBackListener = (IPreLoaderItemCallBackListener) listenerRef.get();
            if (callBackListener != null) {
                callBackListener.preloadItemInfo(info);
            }
        }

        Logger.d("legend-preload", "task key = " + this.videoModelStr + " log = " + log);
    }

    public PreloadCallbackWrapper(VideoModel videoModel, Resolution resolution, long preloadSize, WeakReference reference, String videoModelStr, int priority) {
        this.reference = reference;
        this.videoModelStr = videoModelStr;
    }
}
