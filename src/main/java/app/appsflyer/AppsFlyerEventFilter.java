/*
 * Decides which in-app events reach AppsFlyer, and only for installs whose af_status is
 * "Non-organic". handleEvent accepts only the names in sendEventNames. Before
 * DeepLinkState.dataReady it queues them; afterwards it maps each through mapEventNames to zero or
 * more AppsFlyer event names and sends each one via trackEvent2. Once data is ready, any other
 * event name flushes the queue a single time, guarded by isPendingEventSend. The cached AppsFlyer
 * id and install timestamp are kept in static fields and reused across calls.
 */
package app.appsflyer;

import com.appsflyer.AppsFlyerLib;
import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.config2.LegendSettingsKt;
import app.deeplink.DeepLinkState;
import app.time.TimeFormatter;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppsFlyerEventFilter {
  public static final AppsFlyerEventFilter INSTANCE = new AppsFlyerEventFilter();
  /**
   * Stays null or empty until AppsFlyer returns a UID. After that it is reused and no further
   * lookup is made.
   */
  public static String appsFlyerId;
  public static boolean isPendingEventSend;
  public static final List<String> sendEventNames;
  public static final ArrayList<Pair<String, JSONObject>> pendingEvents = new ArrayList<>();
  /**
   * Install time in milliseconds. It stays 0 until install_time has been parsed.
   */
  public static long installTs;

  static {
    String[] names = new String[]{"homework_photo_result_back", "video_play_show", "new_info_choose"};
    sendEventNames = names.length > 0 ? Arrays.asList(names) : (List<String>) (List) EmptyList.INSTANCE;
  }

  /**
   * Returns true when the check is turned off in settings, or when today's formatted date equals
   * the stored FIRST_DAY_LAUNCH value. Otherwise it needs ready AppsFlyer data and a parsable
   * install_time, and returns false if either is missing.
   */
  public final boolean isFirstDayLaunch() {
    boolean firstDay = true;
    String message;
    if(!LegendSettingsKt.getCommonSettings().getCheckFirstDayLaunch()) {
      message = "skip checkFirstDayLaunch";
    } else if(Intrinsics.areEqual(TimeFormatter.INSTANCE.formatDate(System.currentTimeMillis()), KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "common_properties").keva.getString("FIRST_DAY_LAUNCH", ""))) {
      message = "isFirstDayLaunch sp";
    } else {
      if(!DeepLinkState.dataReady) {
        return false;
      }

      // Parsing happens only while installTs is 0. A failed parse leaves it at 0, so the next call
      // tries again.
      if(installTs == 0L) {
        String installTime = DeepLinkState.installTime;
        if(installTime != null) {
          String trimmed = StringsKt.trim((CharSequence) installTime).toString();
          if(trimmed != null) {
            try {
              // The format sets no time zone, so the text is read in the device's default zone.
              Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).parse(trimmed);
              if(date != null) {
                TimeZone zone = TimeZone.getDefault();
                // Adds the default zone's raw offset, which excludes daylight saving, to the
                // parsed instant.
                installTs = date.getTime() + zone.getRawOffset();
              }
            } catch (Exception e) {
              Logger.e("AFInAppEventFilter", "simple date format error", e);
            }
          }
        }
      }

      if(installTs <= 0L) {
        return false;
      }

      long currentTs = Calendar.getInstance().getTimeInMillis();
      // 86400000 ms is 24 hours. An install 23 hours ago still counts as the first day; one 25
      // hours ago does not.
      if(currentTs - installTs >= 86400000L) {
        firstDay = false;
      }

      message = "install time cmp firstDay=" + firstDay + ", it=" + installTs + ", ct=" + currentTs;
    }

    Logger.i("AFInAppEventFilter", message);
    return firstDay;
  }

  /**
   * The AppsFlyer UID is requested only after AppsFlyerFlags.conversionReceived is set, and any
   * failure is logged. Without an id, nothing is sent.
   */
  public final void trackEvent2(String eventName) throws JSONException {
    String afId = appsFlyerId;
    if(afId == null || afId.length() == 0) {
      BaseApplication context = BaseApplication.Companion.getInstance();
      String uid = null;
      if(AppsFlyerFlags.conversionReceived) {
        try {
          uid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        } catch (Throwable e) {
          Logger.e("AppsFlyerInitHelper", "getAppsFlyerUID", e);
        }
      }

      appsFlyerId = uid;
    }

    afId = appsFlyerId;
    if(afId != null && afId.length() != 0) {
      JSONObject params = new JSONObject();
      params.put("appsflyer_id", appsFlyerId);
      params.put("growth_deepevent", "2");
      // Channel 1 tracks through the AppsFlyer SDK with an empty value map, so the params JSON is
      // sent only on the AppUtils.sendEvent path.
      if(LegendSettingsKt.getCommonSettings().getAfEventTransChannel() == 1) {
        BaseApplication context = BaseApplication.Companion.getInstance();
        HashMap<String, Object> values = new HashMap<>();

        try {
          AppsFlyerLib.getInstance().trackEvent(context, eventName, values);
        } catch (Throwable e) {
          Logger.e("AFInAppEventFilter", "trackEvent", e);
        }
      } else {
        AppUtils.sendEvent(eventName, params);
      }
    } else {
      Logger.i("AFInAppEventFilter", "sendEvent afId is empty");
    }
  }

  /**
   * The switch uses String hash codes, and equals checks the actual name to rule out collisions.
   */
  public final List<String> mapEventNames(String eventName, JSONObject params) {
    if(!Intrinsics.areEqual(DeepLinkState.afStatus, "Non-organic")) {
      return null;
    } else {
      List<String> eventNames;
      switch(eventName.hashCode()) {
      case -366172503:
        if(!eventName.equals("new_info_choose")) {
          return null;
        }

        ArrayList<String> names = new ArrayList<>();
        // With board 1 and class 12 the list holds both cbse_user and af_2714_grade11_12. With
        // board 0 and class 10 it is empty.
        if(params.optInt("board", 0) == 1) {
          names.add("cbse_user");
        }

        int grade = params.optInt("class", 0);
        if(grade == 11 || grade == 12) {
          names.add("af_2714_grade11_12");
        }

        eventNames = names;
        break;
      case 165730916:
        if(!eventName.equals("video_play_show")) {
          return null;
        }

        eventNames = null;
        if(this.isFirstDayLaunch()) {
          eventNames = Collections.singletonList("af_2714_video_solution_concept_video");
        }
        break;
      case 306463533:
        // A name with this hash but different text falls through to default and returns null.
        if(eventName.equals("homework_photo_result_back")) {
          eventNames = null;
          if(this.isFirstDayLaunch()) {
            eventNames = Collections.singletonList("af_take_result");
          }
          break;
        }
      default:
        eventNames = null;
      }

      return eventNames;
    }
  }

  public final void handleEvent(String eventName, JSONObject params) throws JSONException {
    // Monitored events that arrive before attribution data is ready are queued with their params,
    // so they can be mapped later against the final af_status.
    if(sendEventNames.contains(eventName)) {
      if(!DeepLinkState.dataReady) {
        Logger.i("AFInAppEventFilter", "addPendingEvent");
        pendingEvents.add(new Pair<>(eventName, params));
      } else {
        List<String> eventNames = this.mapEventNames(eventName, params);
        if(eventNames == null || eventNames.isEmpty()) {
          Logger.d("AFInAppEventFilter", "no mapped event name");
        } else {
          Logger.i("AFInAppEventFilter", "sendEvent");
          for(String name : eventNames) {
            INSTANCE.trackEvent2(name);
          }
        }
      }
    } else {
      // After the one-time flush, monitored events no longer queue, because dataReady is already
      // true.
      if(!isPendingEventSend) {
        if(!DeepLinkState.dataReady) {
          return;
        }

        Logger.i("AFInAppEventFilter", "sendPendingEvents");
        if(!pendingEvents.isEmpty()) {
          for(Pair<String, JSONObject> pending : pendingEvents) {
            List<String> eventNames = INSTANCE.mapEventNames(pending.getFirst(), pending.getSecond());
            if(eventNames != null) {
              for(String name : eventNames) {
                INSTANCE.trackEvent2(name);
              }
            }
          }
        }

        // The queue is cleared after the sends, so each queued event goes out only once.
        pendingEvents.clear();
        isPendingEventSend = true;
      }
    }

  }
}
