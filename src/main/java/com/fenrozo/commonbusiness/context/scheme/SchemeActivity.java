/*
 * Turns an incoming link or notification intent into an app route, opens it, and normally finishes
 * itself within onCreate. With no data URI, it reads the schema, push flag and push rule id from
 * extras and handles the desktop shortcut buttons. With a URI, it does one of three things:
 * exchanges a short share code asynchronously, rewrites a share-host link into the app scheme, or
 * reports other links and passes them through. The chosen href is opened with a source JSON, and
 * the home route is opened first when the activity stack is treated as empty.
 */
package com.fenrozo.commonbusiness.context.scheme;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlReq;

import app.homework.solve.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.base.page.BaseActivity;
import app.scheme.exchange.SchemeExchangeFailureCallback;
import app.scheme.exchange.SchemeExchangeSuccessCallback;
import app.util.ActivityTracker;
import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import app.router.RouteBuilder;
import tracking.report.EventReporter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SchemeActivity extends BaseActivity {


  /**
   * Cleared only while a share-code exchange is pending, so the activity stays alive for the
   * asynchronous callbacks instead of finishing at the end of onCreate.
   */
  public boolean finishOnCreate;

  public String deepLinkUrl;

  public boolean fromDeepLink;

  public boolean fromPush;

  public long pushRuleId;

  public String scheme;

  public SchemeActivity() {
    this.finishOnCreate = true;
    this.deepLinkUrl = "";
  }

  @Override
  public void finish() {
    // Opening in onCreate and closing here both use no_transition for both directions, so this
    // activity never shows an animation of its own.
    this.setDelayOverrideTransition(true);
    super.finish();
    this.overridePendingTransition(R.anim.no_transition, R.anim.no_transition);
  }


  @Override
  public int getLayoutResId() {
    return R.layout.activity_scheme;
  }

  /**
   * Produces a one-key JSON object whose key names the origin, with push taking priority over deep
   * link. For example, fromPush with pushRuleId 42 gives {"push":"42"}, a deep link gives
   * {"deep_link":"<url>"}, and anything else gives {"native":""}. Returns an empty string if
   * serialisation throws.
   */
  public final String buildSourceJson() {
    JsonElement jsonObject;
    String origin;
    JsonObject json = new JsonObject();
    if (fromPush) {
      origin = "push";
      jsonObject = new JsonPrimitive(String.valueOf(pushRuleId));
    } else if (fromDeepLink) {
      origin = "deep_link";
      jsonObject = new JsonPrimitive(deepLinkUrl);
    } else {
      origin = "native";
      jsonObject = new JsonPrimitive("");
    }
    json.add(origin, jsonObject);

    String result = "";
    try {
      result = json.toString();
    } catch (Exception e) {
      // ignore
    }
    return result;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityAgent.onTrace("com.fenrozo.commonbusiness.context.scheme.SchemeActivity", "onCreate", true);
    super.onCreate(savedInstanceState);
    this.setDelayOverrideTransition(true);
    this.overridePendingTransition(R.anim.no_transition, R.anim.no_transition);
    finishOnCreate = true;
    // With a null data URI, the route comes from the key_schema extra instead of a link.
    Uri uri = this.getIntent().getData();
    Logger.i("SchemeActivity", "uri=" + uri);
    if (uri == null) {
      scheme = getIntent().getStringExtra("key_schema");
      fromPush = getIntent().getBooleanExtra("key_from_push", false);
      pushRuleId = getIntent().getLongExtra("key_push_rule_id", 0L);
      // A value of -1 means no desktop shortcut. The values 0, 1 and 2 are the box, photo and
      // search buttons; each finishes every tracked activity, opens home, reports
      // desktop_btn_click with its btn value and then opens its own screen.
      int fromSubmitNotify = getIntent().getIntExtra("key_from_submit_notification", -1);
      RouteBuilder routeBuilder;
      TrackEvent trackEvent;
      String button;

      switch (fromSubmitNotify) {
        case 0:
          openHomeMain();
          trackEvent = TrackEvent.create("desktop_btn_click");
          button = "box";
          trackEvent.putString("btn", button);
          EventReporter.report((TrackHandler) null, trackEvent);
          // Box and photo both open the submit screen with a desktop source marker; only the btn
          // value they report differs.
          routeBuilder = RouteBuilder.createHolder(this, "//submit/main");
          routeBuilder.intent.putExtra("key_from_source", "{\"desktop\":\"\"}");
          routeBuilder.open();
          break;
        case 1:
          openHomeMain();
          trackEvent = TrackEvent.create("desktop_btn_click");
          button = "photo";
          trackEvent.putString("btn", button);
          EventReporter.report((TrackHandler) null, trackEvent);
          routeBuilder = RouteBuilder.createHolder(this, "//submit/main");
          routeBuilder.intent.putExtra("key_from_source", "{\"desktop\":\"\"}");
          routeBuilder.open();
          break;
        case 2:
          openHomeMain();
          trackEvent = TrackEvent.create("desktop_btn_click");
          button = "search";
          trackEvent.putString("btn", button);
          EventReporter.report((TrackHandler) null, trackEvent);
          routeBuilder = RouteBuilder.createHolder(this, "//question/search");
          routeBuilder.open();

        default:
          break;
      }
    } else {
      String href = "";
      String host1 = uri.getHost();
      // Links on either share host are handled here; any other host takes the pass-through branch.
      if (Intrinsics.areEqual("z.main-host.example", host1) || Intrinsics.areEqual("z.test-host.example", host1)) {
        fromDeepLink = true;
        deepLinkUrl = uri.toString();
        String code = null;
        if (Intrinsics.areEqual("z.main-host.example", uri.getHost())
            || Intrinsics.areEqual("z.test-host.example", uri.getHost())) {
          String path = uri.getPath();
          String candidate = null;
          if (path != null && path.length() > 0) {
            // Drops the leading slash. For example, the path "/ab12CD34" gives an 8-character
            // candidate with no slash, which qualifies as a code; "/a/b" does not qualify.
            candidate = path.substring(1);
          }
          // a short single-segment path is a share code to be exchanged for the real link
          if (candidate != null && candidate.length() >= 8 && candidate.length() <= 16
              && !StringsKt.contains((CharSequence) candidate, (CharSequence) "/", false)) {
            code = candidate;
          }
        }
        if (code != null) {
          PB_Share$ExchangeUrlReq req = new PB_Share$ExchangeUrlReq();
          req.code = code;
          Pb_In_Service.exchangeUrlRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SchemeExchangeSuccessCallback(this, code), new SchemeExchangeFailureCallback(this));
          // Stops the activity from finishing at the end of onCreate while the exchange runs on
          // the IO scheduler and its callbacks arrive on the main thread.
          finishOnCreate = false;
        } else {
          href = buildFullmarksUrl(uri);
        }
      } else {

        if (Intrinsics.areEqual("fullmarks2714", uri.getHost())) {
          fromDeepLink = true;
        }

        for (String queryParameterName : uri.getQueryParameterNames()) {
          if (Intrinsics.areEqual("link_type", queryParameterName)) {
            String queryParameter = uri.getQueryParameter(queryParameterName);
            if (Intrinsics.areEqual(queryParameter, "onelink")) {
              String link = uri.toString();
              reportOnelinkEnter(link, "",
                  "//" + uri.getHost() + uri.getPath());
            }
          }
        }
        String fromAppsFlyer = uri.getQueryParameter("af_deeplink");
        boolean fromAF = Intrinsics.areEqual(fromAppsFlyer, "true");
        // af_deeplink=true marks the open as aflink; any other value, including a missing one,
        // marks it as deeplink. For aflink, the reported link falls back to the whole URI string
        // when the looked-up parameter is missing or empty.
        String linkType = fromAF ? "aflink" : "deeplink";
        String mediaSource = uri.getQueryParameter("media_source");
        String link = "";
        if (fromAF) {
          link = uri.getQueryParameter("");
          if (link == null || link.length() == 0) {
            link = uri.toString();
          }
        } else {
          link = uri.toString();
        }

        reportDeeplinkOpen(link, linkType, mediaSource);

        href = link;
      }

      scheme = href;
    }
    String href = scheme;

    if (href != null) {
      // The back stack is treated as empty when this is the only tracked activity and is on top,
      // or when there are exactly two tracked activities and the launch came from a push.
      boolean isEmpty = ActivityTracker.getActivities().length == 1 && Intrinsics.areEqual(ActivityTracker.getTopActivity(), this)
          || (ActivityTracker.getActivities().length == 2 && fromPush);
      Logger.i("SchemeActivity", "ActivityStack isEmpty = " + isEmpty);

      // Home is opened from the application context before the target, unless the href already
      // contains the home route.
      if (isEmpty && !StringsKt.contains((CharSequence) href, (CharSequence) "//home/home_main", false)) {
        Logger.i("SchemeActivity", "empty stack and target is not MAIN, so open MAIN first");

        RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//home/home_main").open();
      }
      RouteBuilder routeBuilder = RouteBuilder.createHolder(this, href);
      boolean fromPush = this.fromPush;
      routeBuilder.intent.putExtra("key_from_push", fromPush);
      String sourceJson = this.buildSourceJson();
      routeBuilder.intent.putExtra("key_from_source", sourceJson);
      routeBuilder.open();
    }

    // Left true on every path except a pending share-code exchange.
    if (finishOnCreate) {
      finish();
    }
    ActivityAgent.onTrace("com.fenrozo.commonbusiness.context.scheme.SchemeActivity", "onCreate", false);
  }

  /**
   * Finishes every tracked activity, including this one if it is tracked, before opening home, so
   * the shortcut's screen opens on top of a fresh home.
   */
  public final void openHomeMain() {
    for (Activity activity : ActivityTracker.getActivities()) {
      activity.finish();
    }
    RouteBuilder.createHolder(this, "//home/home_main").open();
  }

  public final String buildFullmarksUrl(Uri uri) {
    String replace = uri.buildUpon()
        .scheme("fullmarks2714")
        .authority("")
        .build().toString();
    // The empty authority leaves "fullmarks2714:///path": the path's first part becomes the route's host.
    return StringsKt.replaceFirst(replace, "fullmarks2714:///", "fullmarks2714://", false);
  }

  public final String resolveTargetUrl(Uri uri) {
    String target;
    if (!Intrinsics.areEqual("z.main-host.example", uri.getHost()) && !Intrinsics.areEqual("z.test-host.example", uri.getHost())) {
      if (Intrinsics.areEqual("fullmarks2714", uri.getScheme())) {
        target = uri.toString();
      } else {
        target = null;
      }
    } else {
      target = this.buildFullmarksUrl(uri);
    }

    return target;
  }

  public final void reportOnelinkEnter(String link, String oneLinkModel, String url) {
    TrackEvent event = TrackEvent.create("onelink_enter");
    event.putString("url", link == null ? "" : link);
    event.putString("onelink_code", oneLinkModel);
    event.putString("onelink_path", url);
    EventReporter.report((TrackHandler) null, event);
  }

  public final void reportDeeplinkOpen(String link, String type, String mediaSource) {
    TrackEvent trackEvent = TrackEvent.create("deeplink_open");
    trackEvent.putString("link_type", type);
    trackEvent.putString("link_value", link);
    trackEvent.putString("media_source", mediaSource);
    EventReporter.report(trackEvent);
  }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.fenrozo.commonbusiness.context.scheme.SchemeActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.fenrozo.commonbusiness.context.scheme.SchemeActivity", "onResume", false);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ActivityAgent.onTrace("com.fenrozo.commonbusiness.context.scheme.SchemeActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus);
  }


}
