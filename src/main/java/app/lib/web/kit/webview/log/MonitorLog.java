package app.lib.web.kit.webview.log;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

/**
 * Log and report point of the WebView monitor. Records go to the debug log: the APM upload
 * service that would take them is not available, so reports are accepted and dropped and every
 * sampling switch reads off.
 */
public final class MonitorLog {
  private static final String TAG = "WebViewMonitor";

  private MonitorLog() {
  }

  /** Marks that the named monitor step ran. */
  public static void log(String tag) {
    Logger.d(TAG, tag);
  }

  /** One monitor record: service name with its category, metric and extra sections. */
  public static void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
    Logger.d(TAG, "report " + serviceName + " category=" + category + " metric=" + metric + " extra=" + extra);
  }

  /** Whether the sampling switch of the service is on; no switch is ever received. */
  public static boolean isEnabled(String serviceName) {
    return false;
  }
}
