/*
 * Reads a WebView's drawing cache on the main thread and checks it with PixelBlankDetector, using
 * the top-left pixel as the reference color. The result is returned as status code 1, 2 or 3, and
 * the cache setting is restored in finally.
 */
package app.webview.blank;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;

import npth.util.NpthUtils;

/**
 * 检查WebView当前渲染的内容是否出现白屏
 */
public class WebViewBlankUtils {

  static {
    int sdkInt = Build.VERSION.SDK_INT;
  }

  /**
   * 检测WebView是否出现白屏空白页
   *
   * @param webView WebView实例，不能为null，否则会抛出IllegalArgumentException；必须在主线程使用，否则会抛出IllegalStateException
   * @return 1 表示webView处于白屏状态
   * 2 表示webView不是白屏，或者 draw cache 获取失败
   * 3 表示捕获到异常
   */
  public static int detectBlank(WebView webView) {
    if (webView == null) {
      throw new IllegalArgumentException("view is null");
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("current thread is not main thread");
    }
    int status;
    // Remembered so that finally turns the cache off again only if this method turned it on.
    final boolean cacheEnabled = webView.isDrawingCacheEnabled();
    try {
      if (!cacheEnabled) {
        webView.setDrawingCacheEnabled(true);
      }
      Bitmap bitmap = webView.getDrawingCache();
      if (bitmap == null) {
        return 2;
      }
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      bitmap.getConfig();
      // Empty cache dimensions are reported as not blank (2) rather than as an error.
      if (width <= 0 || height <= 0) {
        return 2;
      }

      int expectColor = bitmap.getPixel(0, 0);

      PixelBlankDetector detector = new PixelBlankDetector(expectColor);
      // 以左上角像素的颜色为准，对比所有像素的颜色
      status = detector.isBlank(bitmap) ? 1 : 2;
      return status;
    } catch (Throwable t) {
      // 捕获异常，返回状态3
      NpthUtils.logError("BlankDetectWebViewUtils");
      // Any throwable from reading the cache or its pixels gives 3 instead of propagating.
      return 3;
    } finally {
      if (!cacheEnabled) {
        webView.setDrawingCacheEnabled(false);
      }
    }
  }
}
