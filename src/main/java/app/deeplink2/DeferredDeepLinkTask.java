/*
 * Opens the deferred deep link at most once. run prefers the AppsFlyer af_dp link over the
 * install-referrer link. It opens the link through the router only when the helper allows it, then
 * reports a deeplink_open event. It always sets deferredDone. The helper allows opening when the
 * task is not done yet and either a referrer deep link exists, or AppsFlyer data is ready, it is a
 * first launch (or the debug service forces one), and af_dp is non-empty.
 */
package app.deeplink2;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.base.BaseApplication;
import app.deeplink.DeepLinkState;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import app.router.RouteBuilder;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tracking.page.TrackEvent;

public final class DeferredDeepLinkTask implements Runnable {
  public static final DeferredDeepLinkTask.DeferredDeepLinkHelper helper = new DeferredDeepLinkTask.DeferredDeepLinkHelper((DefaultConstructorMarker)null);
  public static boolean deferredDone;

  @Override
  public void run() {
    String deepLink = DeepLinkState.afDeepLink;
    if(deepLink == null) {
      deepLink = DeepLinkState.referrerDeepLink;
    }

    Logger.i("DeferredDeepLinkTask", "open " + deepLink);
    // An empty or null link is never opened, even when the helper allows it.
    if(helper.canOpenDeferredLink() && deepLink != null && deepLink.length() != 0) {
      RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), deepLink).open();

      TrackEvent event = TrackEvent.create("deeplink_open");
      event.putString("link_type", "defer_aflink");
      event.putString("link_value", deepLink);
      String mediaSource = DeepLinkState.mediaSource;
      // The media source falls back to the referrer "pid" parameter and may be reported as null.
      if(mediaSource == null) {
        Map<String, String> referrerParams = DeepLinkState.referrerParams;
        if(referrerParams != null) {
          mediaSource = referrerParams.get("pid");
        } else {
          mediaSource = null;
        }
      }

      event.putString("media_source", mediaSource);
      EventReporter.report(event);
    }

    // Set even when nothing was opened, so a run before the data arrived blocks every later
    // attempt.
    deferredDone = true;
  }

  public static final class DeferredDeepLinkHelper {
    public DeferredDeepLinkHelper(DefaultConstructorMarker marker) {
    }

    public final boolean canOpenDeferredLink() {
      boolean canOpen = false;
      if(!DeferredDeepLinkTask.deferredDone) {
        // without a referrer deep link, AppsFlyer data of a first launch must bring one
        String referrerDeepLink = DeepLinkState.referrerDeepLink;
        if(referrerDeepLink == null || referrerDeepLink.length() == 0) {
          boolean afLinkReady;
          if(DeepLinkState.dataReady && (DeepLinkState.firstLaunch || ServiceRegistry.getService(IDebugService.class).forceFirstLaunch())) {
            String afDeepLink = DeepLinkState.afDeepLink;
            afLinkReady = afDeepLink != null && afDeepLink.length() != 0;
          } else {
            afLinkReady = false;
          }

          if(!afLinkReady) {
            return canOpen;
          }
        }

        canOpen = true;
      }

      return canOpen;
    }
  }
}
