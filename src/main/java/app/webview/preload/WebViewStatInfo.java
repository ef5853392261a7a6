/*
 * Empty type used as the value of PreloadTaskManager's snapshot map.
 */
package app.webview.preload;

public class WebViewStatInfo {
}
