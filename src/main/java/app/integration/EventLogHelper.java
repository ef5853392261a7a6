/*
 * Hooks event reporting into the app. init points EventReporter at EventLogSender and registers
 * lifecycle callbacks that only log foreground and background changes. logEvent stamps each
 * event's JSON with the login state and, when the settings flag allows, passes it to the growth
 * service.
 */
package app.integration;

import tracking.report.EventReporter;
import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.growth.IGrowthService;
import app.base.BaseApplication;
import app.util.ActivityTracker;
import app.config2.LegendSettingsKt;
import app.service.registry.ServiceRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogHelper {

  /**
   * Looked up lazily from ServiceRegistry and cached; a null lookup is retried on the next event.
   */
  public static ILoginService loginService;
  public static IGrowthService growthService;
  public static final EventLogHelper INSTANCE = new EventLogHelper();

  public static final ActivityTracker.LifecycleCallbacks lifecycleListener;

  static {
    lifecycleListener = new ActivityTracker.LifecycleCallbacks() {
      @Override
      public void onAppForeground() {
        Logger.d("main-EventLogHelper", "onAppForeground");
      }

      @Override
      public void onAppBackground() {
        Logger.d("main-EventLogHelper", "onAppBackground");
      }
    };
  }

  public final void init() {
    Logger.d("main-EventLogHelper", "init");
    EventReporter.eventSender = EventLogSender.INSTANCE;
    ActivityTracker.addCallback(lifecycleListener);
  }

  public final void logEvent(String name, JSONObject json) throws JSONException {
    if (loginService == null) {
      loginService = ServiceRegistry.getService(ILoginService.class);
    }

    ILoginService loginService = EventLogHelper.loginService;
    // Writes into the caller's object, so later users of the same JSON, such as AppUtils.sendEvent
    // in EventLogSender, see is_login too. The value is 0 when no login service exists.
    json.put("is_login",
        loginService == null ? 0 : loginService.isLogin(BaseApplication.Companion.getInstance()) ? 1
            : 0);

    if (LegendSettingsKt.getCommonSettings().getEnableAfEventLog()) {
      if (growthService == null) {
        growthService = ServiceRegistry.getService(IGrowthService.class);
      }
      IGrowthService growthService = EventLogHelper.growthService;
      if (growthService != null) {
        growthService.trackAFEvent(name, json);
      }
    }
  }
}
