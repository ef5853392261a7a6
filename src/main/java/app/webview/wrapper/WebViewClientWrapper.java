/*
 * Empty class; the container's client getter returns it and its setter accepts it.
 */
package app.webview.wrapper;

public class WebViewClientWrapper {
}
