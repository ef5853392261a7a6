/*
 * Stand-in for the hybrid web-view monitor SDK's page reporter, under the renamed package the code uses
 * (app.sdk.hybrid.monitor.webview.MonitorReporter). Monitor upload is not part of this build: reports are dropped.
 */
package app.sdk.hybrid.monitor.webview;

import android.webkit.WebView;

/** Reports a monitored page; here nothing is sent. */
public class MonitorReporter {
    public void reportPage(WebView view) {
    }
}
