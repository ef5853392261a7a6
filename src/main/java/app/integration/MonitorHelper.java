/*
 * Starts app monitoring once. init copies app id, device id, version name, update version code and
 * channel from the app's AppParams into a builder. It then sets three endpoints on one host, a
 * session provider, a memory widget and a heap listener, checks the required fields, and hands the
 * built config to the shared agent. The static isInitialized flag makes later calls return early.
 * The flag is set only after the agent call returns, so a failed check leaves a later call free to
 * retry.
 */
package app.integration;

import android.text.TextUtils;

import com.bytedance.apm.impl.DefaultTTNetImpl;
import com.bytedance.common.utility.Logger;
import com.bytedance.memory.MemoryWidget;

import java.util.Collections;

import org.json.JSONException;

import app.base.BaseApplication;
import app.applog.AppParams;
import com.outline.text.builder.LogBuilder;

/**
 * This class handles the method calls that is related to app monitor
 */
public final class MonitorHelper {
  public static final MonitorHelper instance = new MonitorHelper();

  public static boolean isInitialized = false;

  /**
   * deviceId must be non-empty or init throws IllegalArgumentException; isDebug goes straight into
   * the builder's l.
   */
  public void init(String deviceId, boolean isDebug) {
    if (MonitorHelper.isInitialized) {
      return;
    }

    Logger.d("MonitorHelper", "intiMonitorCommon: init");
    f.b.c.w.b.b_2 builder = new f.b.c.w.b.b_2();
    final String host = "mon.example";

    // A failed put only leaves the key unset
    int aid = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).appId;
    try {
      builder.p.put("aid", aid);
    } catch (JSONException e) {
    }
    try {
      builder.p.put("device_id", deviceId);
    } catch (JSONException e) {
    }
    String appVersion = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionName;
    try {
      builder.p.put("app_version", appVersion);
    } catch (JSONException e) {
    }
    String updateVersionCode =
        String.valueOf(((AppParams) BaseApplication.Companion.getInstance().getInfo()).updateVersionCode);
    try {
      builder.p.put("update_version_code", updateVersionCode);
    } catch (JSONException e) {
    }
    String channel = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).channel;
    try {
      builder.p.put("channel", channel);
    } catch (JSONException e) {
    }

    builder.r = new DefaultTTNetImpl();
    // All three endpoint lists hold one https URL each, built on the same host.
    builder.m = Collections.singletonList("https://" + host + "/monitor/appmonitor/v2/settings");
    builder.n = Collections.singletonList("https://" + host + "/monitor/collect/");
    builder.o = Collections.singletonList("https://" + host + "/monitor/collect/c/exception");
    builder.q = new SessionInfoProvider();
    builder.d = true;
    builder.g = 1500L;
    builder.l = isDebug;
    builder.h = true;

    f.b.t.f.a memoryConfig = new f.b.t.f.a();
    memoryConfig.g = false;
    memoryConfig.h = false;
    memoryConfig.i = 200;
    memoryConfig.j = 90;
    memoryConfig.l = 1;
    memoryConfig.k = null;
    f.b.g0.a.a.f_2 memoryWidget = new MemoryWidget(memoryConfig, null);
    // The widget is added when f.b.c.k.i() is true or when the widget is not limited to the main
    // process.
    if (f.b.c.k.i() || !memoryWidget.isOnlyMainProcess()) {
      builder.s.add(memoryWidget);
    }

    builder.w = DalvikHeapListener.INSTANCE;

    f.b.c.b agent = f.b.c.b.c.a;
    // The checks read back from the builder rather than the local values. A key whose put failed,
    // or whose value was null, therefore fails here, and no agent is started.
    if (TextUtils.isEmpty(builder.p.optString("aid"))) {
      String message = LogBuilder.concat("aid", " must not be empty");
      throw new IllegalArgumentException(message);
    }
    requireNotEmpty(builder.p.optString("app_version"), "app_version");
    requireNotEmpty(builder.p.optString("update_version_code"), "update_version_code");
    requireNotEmpty(builder.p.optString("device_id"), "device_id");

    //Do initialize
    agent.a(new f.b.c.w.b(builder, null));
    isInitialized = true;
  }

  /** Throws like the aid check above when a required config value is empty. */
  private static void requireNotEmpty(String value, String name) {
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException(LogBuilder.concat(name, " must not be empty"));
    }
  }
}
