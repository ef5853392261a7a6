package app.lib.web.kit.webview.log;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.common.utility.Logger;

import app.core.webx.DebugConfig;
import app.gecko.init.WebXMonitor;

import org.json.JSONObject;

/**
 * Log and report point of the WebView monitor. Records go to the debug log: the APM upload
 * service that would take them is not available, so reports are accepted and dropped and every
 * sampling switch reads off.
 */
public final class MonitorLog {
  private static final String TAG = "WebViewMonitor";

  /** The web container's monitor log set at start-up, or null. */
  public static WebXMonitor monitor;

  private MonitorLog() {
  }

  /** Installs the container's monitor log; its debug switch turns the container's debug lines on. */
  public static void init(WebXMonitor webXMonitor) {
    monitor = webXMonitor;
    DebugConfig.enabled = webXMonitor != null && webXMonitor.debug;
  }

  /** Records a pre-created container that could not be handed out (null or not a container view). */
  public static void record(WebView view, Context context) {
    Logger.d(TAG, "precreated container not used: " + view);
  }

  /** Records that a page is done with its web view, then destroys the view. */
  public static void recycle(WebView view, Context context) {
    Logger.d(TAG, "recycle " + view);
    if (view != null) {
      view.destroy();
    }
  }

  /** Records the destroy of a page's web view and destroys it. */
  public static void reportDestroy(WebView view, Context context) {
    recycle(view, context);
  }

  /** Marks that the named monitor step ran. */
  public static void log(String tag) {
    Logger.d(TAG, tag);
  }

  /** One monitor record: service name with its category, metric and extra sections. */
  public static void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
    Logger.d(TAG, "report " + serviceName + " category=" + category + " metric=" + metric + " extra=" + extra);
  }

  /** Whether a failed URL is worth recording: an http(s) URL. */
  public static boolean isValidUrl(String url) {
    return url != null && (url.startsWith("http://") || url.startsWith("https://"));
  }

  /** Whether the sampling switch of the service is on; no switch is ever received. */
  public static boolean isEnabled(String serviceName) {
    return false;
  }
}
