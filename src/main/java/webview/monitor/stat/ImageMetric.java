package webview.monitor.stat;

import webview.monitor.WebViewCallback;

/**
 * Image load metrics of a page. They are read by the page script of the monitor SDK, which is not
 * available here, so the stat is never supported and reports nothing.
 */
public final class ImageMetric extends WebViewCallback.EmptyWebViewCallback {

  public static boolean isSupported() {
    return false;
  }
}
