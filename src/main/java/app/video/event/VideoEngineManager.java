/*
 * Connects the video engine's event logging to one shared VideoEventDispatcher and starts the
 * engine's data loader. init sets the logger version, installs the dispatcher as the engine's
 * event listener, registers headset monitoring and the preload data-loader listener, and then
 * optionally starts the data loader. Callers add and remove event callbacks through the singleton,
 * which forwards them to that one dispatcher.
 */
package app.video.event;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.log.VideoEventManager;

import app.base.BaseApplication;
import app.display.HeadsetMonitor;
import app.monitor.report.EventDispatcher;
import app.video.preload.VideoPreloadDataLoader;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoEngineManager {
    public static final VideoEngineManager INSTANCE;
    public static final VideoEventDispatcher eventDispatcher;
    public static boolean enabled = true;
    /**
     * Set only after startDataLoader returns without throwing. A failed start leaves it false, so
     * a later call tries again, while a successful start makes later calls return at once.
     */
    public static boolean dataLoaderStarted = false;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean v) {
        enabled = v;
    }

    public final void init(boolean initDataLoader) {
        // ttv event
        VideoEventManager.instance.setLoggerVersion(2);
        VideoEventManager.instance.setListener(eventDispatcher);

        HeadsetMonitor.INSTANCE.register();

        TTVideoEngine.setDataLoaderListener(VideoPreloadDataLoader.INSTANCE);

        if (initDataLoader) {
            initDataLoader();
        }
    }

    public final void initDataLoader() {
        if (dataLoaderStarted) return;
        try {
            TTVideoEngine.startDataLoader(BaseApplication.Companion.getInstance());
            // Success is reported with status 1 and an empty payload. The failure path below
            // reports 0, with the exception message under msg when there is one.
            EventDispatcher.reportStatus("video_data_loader_init", 1, new JSONObject());
            dataLoaderStarted = true;
        } catch (Throwable t) {
            String message = t.getMessage();
            JSONObject metric = new JSONObject();
            // A null message leaves the payload empty rather than adding a key with no value.
            if (message != null) {
                try {
                    metric.put("msg", message);
                } catch (JSONException e) {
                    // JSONObject.put declares JSONException, and rethrowing it unchecked means
                    // initDataLoader needs no throws clause.
                    throw sneakyThrow(e);
                }
            }
            EventDispatcher.reportStatus("video_data_loader_init", 0, metric);
            dataLoaderStarted = false;
        }
    }

    public final void registerCallback(VideoEventCallback callback) {
        eventDispatcher.addCallback(callback);
    }

    public final void unregisterCallback(VideoEventCallback callback) {
        eventDispatcher.removeCallback(callback);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged.
        throw (T) thrown;
    }

    static {
        INSTANCE = new VideoEngineManager();
        // Built in the static block, so the dispatcher exists before any init call hands it to the
        // engine.
        eventDispatcher = new VideoEventDispatcher();
    }
}
