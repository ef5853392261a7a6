/*
 * Receives AppsFlyer attribution callbacks. The open-attribution and failure callbacks only log.
 * The conversion-success callback copies selected fields of the conversion map into DeepLinkState,
 * saves the first-launch flag, invite code and activity code to the "install_referrer" repo, and
 * sets dataReady. If no earlier report has succeeded, it then queues a UserReportTask on the async
 * executor. A field is taken only when its value is a String; any other type, or a missing key,
 * becomes null.
 */
package app.appsflyer;

import com.appsflyer.AppsFlyerConversionListener;
import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.common.result.ExecutorHub;
import app.deeplink.DeepLinkState;
import app.deeplink2.UserReportTask;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppsFlyerConversionHandler implements AppsFlyerConversionListener {
  public AppsFlyerConversionHandler() {
  }

  @Override
  public void onAppOpenAttribution(Map<String, String> map) {
    Logger.i("AppsFlyerInitHelper", "onAppOpenAttribution");
    if(map != null) {
      for(Map.Entry<String, String> entry : map.entrySet()) {
        Logger.i("AppsFlyerInitHelper", entry.getKey() + " = " + entry.getValue());
      }
    }

  }

  @Override
  public void onAttributionFailure(String error) {
    Logger.i("AppsFlyerInitHelper", "onAttributionFailure " + error);
  }

  @Override
  public void onConversionDataFail(String error) {
    Logger.i("AppsFlyerInitHelper", "onConversionDataFail " + error);
  }

  @Override
  public void onConversionDataSuccess(Map<String, Object> map) {
    Logger.i("AppsFlyerInitHelper", "onConversionDataSuccess");
    if(map != null) {
      for(Map.Entry<String, Object> entry : map.entrySet()) {
        Logger.i("AppsFlyerInitHelper", entry.getKey() + " = " + entry.getValue());
      }
    }

    if(map != null) {
      // Only the Boolean true counts, so the String "true" or a missing key leaves firstLaunch
      // false.
      DeepLinkState.firstLaunch = Intrinsics.areEqual(map.get("is_first_launch"), Boolean.valueOf(true));

      Object value = map.get("af_status");
      DeepLinkState.afStatus = value instanceof String ? (String) value : null;

      value = map.get("install_time");
      DeepLinkState.installTime = value instanceof String ? (String) value : null;

      value = map.get("media_source");
      DeepLinkState.mediaSource = value instanceof String ? (String) value : null;

      value = map.get("af_dp");
      DeepLinkState.afDeepLink = value instanceof String ? (String) value : null;

      value = map.get("af_sub3");
      String subParam3 = value instanceof String ? (String) value : null;
      // Activity code and invite code are read from af_sub2 and af_sub1 only when af_sub3 is
      // missing or empty; a non-empty af_sub3 leaves both DeepLinkState values unchanged.
      if(subParam3 == null || subParam3.length() == 0) {
        value = map.get("af_sub2");
        String subParam2 = value instanceof String ? (String) value : null;
        Integer activityCode;
        if(subParam2 != null) {
          try {
            // toIntOrNull gives null for text that is not an integer: "12" yields 12, while "12a"
            // yields null.
            activityCode = StringsKt.toIntOrNull(subParam2);
          } catch (Exception e) {
            activityCode = null;
          }
        } else {
          activityCode = null;
        }

        DeepLinkState.activityCode = activityCode;
        value = map.get("af_sub1");
        DeepLinkState.inviteCode = value instanceof String ? (String) value : null;
      }
    }

    // This runs even when map is null, so the stored first-launch flag then comes from whatever
    // DeepLinkState already held.
    KevaRepo repo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "install_referrer");
    boolean firstLaunch = DeepLinkState.firstLaunch;
    repo.keva.storeBoolean("key_referrer_first_launch", firstLaunch);
    String inviteCode = DeepLinkState.inviteCode;
    if(inviteCode != null) {
      // An empty invite code is not stored, so any value stored earlier is kept.
      if(inviteCode.length() <= 0) {
        inviteCode = null;
      }

      if(inviteCode != null) {
        repo.keva.storeString("key_referrer_invite_code", inviteCode);
      }
    }

    Integer activityCode = DeepLinkState.activityCode;
    if(activityCode != null) {
      repo.keva.storeInt("key_referrer_activity_code", activityCode.intValue());
    }

    // Set before the report decision. AppsFlyerEventFilter and DeferredDeepLinkTask wait on this
    // flag.
    DeepLinkState.dataReady = true;
    if(!UserReportTask.helper.isReportSuccess()) {
      // organic installs report the install referrer parameters instead
      if(map == null || !UserReportTask.helper.isNonOrganic()) {
        // Organic installs, and a null map, fall back to the install referrer parameters. If those
        // were never set, map stays null and nothing is reported.
        map = (Map<String, Object>) (Map) DeepLinkState.referrerParams;
      }

      if(map != null) {
        // An empty map counts as no data, so no task is queued.
        if(map.isEmpty()) {
          map = null;
        }

        if(map != null) {
          ExecutorHub.INSTANCE.getAsync().execute((Runnable)(new UserReportTask(map)));
        }
      }
    }

  }
}
