/*
 * Configures the video engine from VideoSettings and wires up its callbacks. init applies cache
 * and hijack-check options through TTVideoEngine integer keys and starts VideoEngineManager with
 * the playback monitor callback. It then installs a VideoDataLoaderListener and registers an
 * EngineConfigListener, so later settings changes update the preload flag. The static callback
 * forwards playback events to AppLogConfig or AppUtils.
 */
package app.integration;

import app.log.send.AppLogConfig;
import com.ss.ttvideoengine.TTVideoEngine;
import app.base.BaseApplication;
import f.a.c.b.storage.StorageUtils;
import app.util.AppUtils;
import app.config2.LegendSettingsKt;
import app.config2.VideoSettings;
import app.video.event.VideoEngineManager;
import app.video.event.VideoEventCallback;
import app.video.preload.VideoPreloadDataLoader;
import settings.core.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoEngineInit {

  public static final VideoEngineInit INSTANCE = new VideoEngineInit();

  public final void init() {
    final VideoSettings videoSettings = LegendSettingsKt.getVideoSettings();

    Number videoCacheSize = videoSettings.getDataloaderCacheSize();
    // A non-positive size skips the cache setup below. For example, 0 skips both calls, while 300
    // sets key 0 to the video directory and passes 300 to key 1.
    if (videoCacheSize.intValue() <= 0) {
      videoCacheSize = null;
    }

    Number checkHijackEnabled = videoSettings.getCheckHijackEnable();
    // Only exactly 1 turns the check on; 0 or 2 leave those engine keys untouched.
    if (checkHijackEnabled.intValue() != 1) {
      checkHijackEnabled = null;
    }

    if (videoCacheSize != null) {
      int videoCacheSizeNotNull = videoCacheSize.intValue();
      TTVideoEngine.setStringValue(0, StorageUtils.INSTANCE.getVideoDir());
      TTVideoEngine.setIntValue(1, videoCacheSizeNotNull);
    }

    if (checkHijackEnabled != null) {
      checkHijackEnabled.intValue();
      TTVideoEngine.setIntValue(7, 1);
      TTVideoEngine.setIntValue(8, 1);
      TTVideoEngine.setIntValue(90, videoSettings.getMainDnsType());
      TTVideoEngine.setIntValue(91, videoSettings.getBackupDnsType());
      TTVideoEngine.setIntValue(92, videoSettings.getMainDnsDelay());
    }

    // init engine manager and register the monitor callback
    VideoEngineManager.INSTANCE.init(true);
    VideoEngineManager.INSTANCE.registerCallback(playbackMonitorCallback);
    VideoPreloadDataLoader.dataLoaderListener = new VideoDataLoaderListener();

    final EngineConfigListener listener = new EngineConfigListener();
    ServiceLocator.listeners.put(listener, false);
  }


  public static final VideoEventCallback playbackMonitorCallback;

  static {
    playbackMonitorCallback = new VideoEventCallback() {
      @Override
      public void onEvents(JSONArray jsonArray) {
        int length = jsonArray.length();

        // Each element goes out as a separate "video_playq" event. A non-object element throws, is
        // printed and skipped, and the loop goes on.
        for (int i = 0; i < length; ++i) {
          try {
            BaseApplication.Companion.getInstance();
            AppLogConfig.onEvent("video_playq", jsonArray.getJSONObject(i));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onEventsV2(JSONArray jsonArray, String materialId) {
        try {
          int length = jsonArray.length();

          for (int i = 0; i < length; ++i) {
            // Unlike in onEvents, this read is outside the inner try, so a non-object element ends
            // the loop and its JSONException reaches the outer catch.
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            try {
              // Tags the object in place before it is sent by either route.
              jsonObject.put("params_for_spacial", "videoplay_monitor");
              // A non-empty materialId routes the object through sendTrackEvent as "event_v3"; a
              // null or empty one sends it to AppLogConfig under its own event name.
              if (materialId != null && materialId.length() > 0 ? true : false) {
                AppUtils.sendTrackEvent(BaseApplication.Companion.getInstance(), "event_v3", null, null,
                    0L, 0L, jsonObject);
              } else {
                BaseApplication.Companion.getInstance();
                AppLogConfig.onEvent("videoplayer_h_in_android", jsonObject);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        } catch (Throwable throwable) {
          // Rethrown unchanged and unwrapped, even though onEventsV2 declares no checked
          // exceptions.
          throw rethrow(throwable);
        }
      }

      // rethrows any throwable without wrapping it
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    };
  }
}
