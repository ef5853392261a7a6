package app.lib.web.detect;

import android.os.SystemClock;
import android.webkit.WebView;

import app.webview.blank.WebViewBlankUtils;

/**
 * Tells whether a WebView shows a blank page, by comparing the pixels of its drawing with the
 * top-left one (see {@link WebViewBlankUtils}). Must run on the main thread.
 */
public final class BlankDetector {

    private BlankDetector() {
    }

    /** The outcome of one detection. */
    public static final class BlankResult {
        /** 1 blank, 2 not blank (or no drawing to read), 3 the detection failed. */
        public int blankState;
        /** Uptime milliseconds the detection took. */
        public long costTime;
        /** The pixel size the drawing was compared at (1 = every pixel). */
        public int detectPixel;
        /** Why the detection failed, or null. */
        public String errorMsg;
    }

    public static BlankResult detect(WebView webView) {
        return detect(webView, 1.0F, 1, false);
    }

    /**
     * Detects at full scale: the drawing is compared pixel by pixel whatever scale and pixel step
     * are asked for; waitForDraw is not needed since the view's current drawing is read.
     */
    public static BlankResult detect(WebView webView, float scale, int pixelStep, boolean waitForDraw) {
        BlankResult result = new BlankResult();
        long start = SystemClock.uptimeMillis();
        try {
            result.blankState = WebViewBlankUtils.detectBlank(webView);
            result.detectPixel = 1;
        } catch (Throwable e) {
            result.blankState = 3;
            result.errorMsg = e.getMessage();
        }
        result.costTime = SystemClock.uptimeMillis() - start;
        return result;
    }
}
