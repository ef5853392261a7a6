/*
 * Holds a process-wide singleton and a static enabled flag that starts false.
 */
package app.webview.client;

public final class WebViewGlobals {

    public static final WebViewGlobals instance = new WebViewGlobals();

    public static boolean enabled;
}
